/*
 * API response whose payload type is a single BodyMessageModel; adds no members.
 */
package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

public class BodyMessageModelResp extends ApiResponse<BodyMessageModel> {
}
