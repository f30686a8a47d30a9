package com.dorrador.health.bean.response;

import java.util.List;

/**
 * One page of the points ranking with its paging counters.
 */
public class RankListResponse {
    private int pageIndex;
    private int totalPages;
    private List<RankBean> dataList;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<RankBean> getDataList() {
        return dataList;
    }
}
