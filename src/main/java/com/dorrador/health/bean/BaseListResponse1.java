/*
 * Paged API response whose dataList holds items of type M, with page position and totals.
 */
package com.dorrador.health.bean;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class BaseListResponse1<M> extends ApiResponse<BaseListResponse1> {

    public List<M> dataList;
    public int pageIndex;
    public int pageRows;
    public int totalPages;
    public int totalRows;
}
