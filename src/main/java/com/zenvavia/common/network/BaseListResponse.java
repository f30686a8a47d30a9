/*
 * Paged list response: the items of one page, plus the page index, rows per page and totals.
 */
package com.zenvavia.common.network;

import java.util.List;

public class BaseListResponse<M> extends ApiResponse<BaseListResponse> {
    public List<M> dataList;
    public int pageIndex;
    public int pageRows;
    public int totalPages;
    public int totalRows;
}
