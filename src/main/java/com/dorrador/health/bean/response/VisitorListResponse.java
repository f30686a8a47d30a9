package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

/**
 * One page of visitor/list: the page number answered and its visitors.
 */
public class VisitorListResponse extends ApiResponse<VisitorListResponse> {
    public int pageIndex;
    private List<VisitorModel> dataList;

    public List<VisitorModel> getDataList() {
        return dataList;
    }
}
