/*
 * Holds a paging request plus a type. All three fields are ints that start at 0, so pageindex must
 * be set to at least 1, the first page.
 */
package com.dorrador.health.bean.request;

/**
 * One page of the points list; pageindex starts at 1.
 */
public class ScoreListRequest {

    private int pageindex;
    private int pagesize;
    /**
     * Left unset, type is sent as 0.
     */
    private int type;

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
