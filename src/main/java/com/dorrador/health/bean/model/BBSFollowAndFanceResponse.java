/*
 * Paged API response carrying a list of BBSFollowAndFanceBean items with page index, page size and
 * totals.
 */
package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class BBSFollowAndFanceResponse extends ApiResponse<BBSFollowAndFanceResponse> {

    public int totalPages;
    public int pageIndex;
    public int totalRows;
    public int pageRows;
    public List<BBSFollowAndFanceBean> dataList;

}
