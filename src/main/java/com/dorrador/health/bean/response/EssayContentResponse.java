/*
 * Parses one page of articles. Because it extends ApiResponse of its own type, the page arrives as
 * another instance in the envelope's data.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import java.util.List;

/**
 * One page of articles with its paging counters.
 */
public class EssayContentResponse extends ApiResponse<EssayContentResponse> {
    /**
     * Paging counters as sent, with getters only.
     */
    private int pageIndex;
    private int totalPages;
    private List<EssayContentBean> dataList;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<EssayContentBean> getDataList() {
        return dataList;
    }
}
