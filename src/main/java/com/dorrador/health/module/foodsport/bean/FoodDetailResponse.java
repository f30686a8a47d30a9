/*
 * Response whose payload is this same type; its detail list holds entries, each with a name, a
 * quantity and an element unit.
 */
package com.dorrador.health.module.foodsport.bean;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class FoodDetailResponse extends ApiResponse<FoodDetailResponse> {

    public List<FoodDetail> detail;

    public static class FoodDetail {
        public String element_unit;
        public String name;
        public String quantity;
    }
}
