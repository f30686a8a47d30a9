/*
 * Paged API response with row and page counts and the list of found-feed posts.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class BBSFoundResponse extends ApiResponse<BBSFoundResponse> {
    public int totalRows;
    public int pageIndex;
    public int pageRows;
    public int totalPages;
    public List<BBSFoundBean> dataList;

}
