package com.dorrador.health.bean.response;

import java.util.List;

/**
 * One page of point records with its paging counters.
 */
public class ScoreListResponse {
    private int pageIndex;
    private int totalPages;
    private List<ScoreListBean> dataList;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ScoreListBean> getDataList() {
        return dataList;
    }
}
