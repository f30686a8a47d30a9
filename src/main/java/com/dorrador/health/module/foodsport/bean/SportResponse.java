/*
 * One sport entry with time, calory and their units as strings; the ApiResponse parameter types
 * the payload as a list.
 */
package com.dorrador.health.module.foodsport.bean;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class SportResponse extends ApiResponse<List<SportResponse>> {

    public String time;
    public String time_unit;
    public String calory;
    public String calory_unit;
    public String id;
    public String name;
}
