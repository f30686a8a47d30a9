/*
 * Parses one page of course rows. Because it extends ApiResponse of its own type, the page arrives
 * as another instance in the envelope's data.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import java.util.List;

/**
 * One page of courses with its paging counters.
 */
public class CourseContentResponse extends ApiResponse<CourseContentResponse> {
    /**
     * Paging counters as sent, with getters only.
     */
    private int pageIndex;
    private int totalPages;
    private List<CourseContentBean> dataList;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<CourseContentBean> getDataList() {
        return dataList;
    }
}
