/*
 * Response with four string fields that have getters only. The class never assigns them, so they
 * read null unless filled by whatever builds the response.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class SendPaySmsResponse extends ApiResponse<SendPaySmsResponse> {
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
