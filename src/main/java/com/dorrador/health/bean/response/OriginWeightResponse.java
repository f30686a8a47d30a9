/*
 * Response type whose payload is a list of OriginWeightBean records.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class OriginWeightResponse extends ApiResponse<List<OriginWeightBean>> { }
