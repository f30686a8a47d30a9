/*
 * Paged API response of commission items, with the withdrawn and total rebate amounts as doubles.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.CommissonItemModel;

import java.util.List;

public class CommissionDetailResponse extends ApiResponse<CommissionDetailResponse> {

    public double withdrawRebate;
    public double allRebate;
    public int totalPages;
    public int pageIndex;

    public List<CommissonItemModel> dataList;




}
