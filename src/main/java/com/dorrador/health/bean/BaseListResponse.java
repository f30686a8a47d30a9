/*
 * Paged list payload inside the shared ApiResponse envelope: paging counters plus the page's items
 * in dataList.
 */
package com.dorrador.health.bean;

import com.dorrador.health.http.ApiResponse;

public class BaseListResponse<T> extends ApiResponse<BaseListResponse> {
    public int totalRows;
    public int pageRows;
    public int pageIndex;
    public int totalPages;
    public T dataList;
}
