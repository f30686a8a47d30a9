/*
 * Paged API response with row and page counts and a list of BBSFollowBean entries.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class BBSFollowResponse extends ApiResponse<BBSFollowResponse> {

    public int totalRows;
    public int totalPages;
    public int pageIndex;
    public int pageRows;

    public List<BBSFollowBean> dataList;


}
