/*
 * Holds one category as string fields, while the ApiResponse parameter types its payload as a list
 * of these same objects.
 */
package com.dorrador.health.module.foodsport.bean;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class CategoryResponse extends ApiResponse<List<CategoryResponse>> {

    public String state;
    public String admin_user_id;
    public String id;
    public String name;
    public String ico;
    public String remark;
    public String sort;
}
