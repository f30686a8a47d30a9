package com.dorrador.health.bean.request;

/**
 * One page of the points ranking; pageindex starts at 1.
 */
public class RankRequest {

    private int pageindex;
    private int pagesize;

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
}
