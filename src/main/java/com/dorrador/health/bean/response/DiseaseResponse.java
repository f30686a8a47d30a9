/*
 * Disease option with an id and a name, typed as a list response; isSelect starts false.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class DiseaseResponse extends ApiResponse<List<DiseaseResponse>> {

    public boolean isSelect = false;
    public String id;
    public String name;
}
