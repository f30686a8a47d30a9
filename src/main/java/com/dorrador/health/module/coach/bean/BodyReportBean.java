/*
 * Holds one body-composition report, with every metric kept as a string. It extends ApiResponse
 * with a list of itself as the type argument, so the same class serves as both the response
 * wrapper and each report.
 */
package com.dorrador.health.module.coach.bean;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class BodyReportBean extends ApiResponse<List<BodyReportBean>> {
    public String deviceMac;
    public String height;
    public String boneMass;
    public String date;
    public String deviceSn;
    public String deviceType;
    public String timestamp;
    public String bmr;
    public String protein;
    public String weight;
    public String muscleMass;
    public String visceralFat;
    public String waterRate;
    public String bfr;
    public String bmi;
    public String bodyScore;
    public String bodyType;
    public String nickName;
    public String id;
    public String changeFat;
    public String changeWeight;
    public String bodyAge;
    public String birthday;
    public String sex;
}
