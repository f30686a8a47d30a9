/*
 * API response whose payload is a plain string held in data.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class DynamicResponse extends ApiResponse<String> {
    public String data;
}
