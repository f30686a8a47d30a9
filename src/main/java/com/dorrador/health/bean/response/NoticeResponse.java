/*
 * Paged API response with row and page counts and the list of notices.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class NoticeResponse extends ApiResponse<NoticeResponse> {
    public int totalRows;
    public int totalPages;
    public int pageIndex;
    public int pageRows;

    public List<NoticeBean> dataList;
}
