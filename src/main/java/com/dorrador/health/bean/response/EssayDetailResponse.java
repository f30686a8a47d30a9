package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

/**
 * One article with its HTML content.
 */
public class EssayDetailResponse extends ApiResponse<EssayContentBean> {
}
