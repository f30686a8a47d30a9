/*
 * Has the same four getter-only string fields as SendPaySmsResponse; nothing here assigns them, so
 * they read null unless filled by whatever builds the response.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class UnionPayResponse extends ApiResponse<UnionPayResponse> {

    private String voucherNo;
    private String tradeTime;
    private String orderId;
    private String expTime;

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExpTime() {
        return expTime;
    }


}
