/*
 * API response whose payload is a list of BodyMessageModel entries; adds no members.
 */
package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class DailyListResponse extends ApiResponse<List<BodyMessageModel>> {
}
