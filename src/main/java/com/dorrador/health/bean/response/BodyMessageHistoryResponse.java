/*
 * List response whose payload is a list of day-level body history groups.
 */
package com.dorrador.health.bean.response;

import com.dorrador.health.bean.model.BaseListResponse;

import java.util.List;

public class BodyMessageHistoryResponse extends BaseListResponse<List<BodyMessageHistoryBean>> {
}
