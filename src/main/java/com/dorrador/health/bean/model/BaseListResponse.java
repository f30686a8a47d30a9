/*
 * Paged API response whose dataList is the whole M value, not a list of M.
 */
package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

public class BaseListResponse<M> extends ApiResponse<BaseListResponse> {

    public int totalPages;
    public int totalRows;
    public int pageIndex;
    public int pageRows;
    public M dataList;

}
