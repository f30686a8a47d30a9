/*
 * Parses one page of moments materials; the envelope's data is another instance carrying the
 * counters and rows.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.MomentsMaterialBean;
import java.util.List;

/**
 * One page of moments materials with its paging counters.
 */
public class MomentsMeterialListResponse extends ApiResponse<MomentsMeterialListResponse> {
    /**
     * Unlike totalPages, pageIndex is public with no getter, so callers read the field directly.
     */
    public int pageIndex;
    private int totalPages;
    private List<MomentsMaterialBean> dataList;

    public int getTotalPages() {
        return totalPages;
    }

    public List<MomentsMaterialBean> getDataList() {
        return dataList;
    }
}
