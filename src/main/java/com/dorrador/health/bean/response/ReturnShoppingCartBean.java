/*
 * Paged cart result. Totals and paging values are kept as strings and rows are untyped maps in
 * dataList, so callers must parse the numbers and look up map keys themselves.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

public class ReturnShoppingCartBean extends ApiResponse<ReturnShoppingCartBean> {
    private String TotalCost;
    private String totalRows;
    private String pageIndex;
    private String pageRows;
    private String totalPages;
    /**
     * Raw Map type: keys and values come back as Object, so readers have to cast them.
     */
    private List<Map> dataList;

    public String getTotalCost() {
        return TotalCost;
    }

    /**
     * The parameter is lowercase totalCost, so the bare TotalCost is the field; giving the
     * parameter the field's name would turn this into a self-assignment.
     */
    public void setTotalCost(String totalCost) {
        TotalCost = totalCost;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageRows() {
        return pageRows;
    }

    public void setPageRows(String pageRows) {
        this.pageRows = pageRows;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<Map> getDataList() {
        return dataList;
    }

    public void setDataList(List<Map> dataList) {
        this.dataList = dataList;
    }
}
