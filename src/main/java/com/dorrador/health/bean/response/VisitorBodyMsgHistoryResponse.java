/*
 * Paged response holding a page index and a list of visitor history beans.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class VisitorBodyMsgHistoryResponse extends ApiResponse<VisitorBodyMsgHistoryResponse> {
    public int pageIndex;
    public List<VisitorBodyMsgHistoryBean> dataList;
}
