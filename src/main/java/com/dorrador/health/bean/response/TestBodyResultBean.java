/*
 * Result made of three SubData groups that share one shape, plus one StatureProportion group, all
 * plain public string fields. Each nested object is null until set, so readers must check the
 * group before its fields.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class TestBodyResultBean extends ApiResponse<TestBodyResultBean> {
    public SubData highestIntake;
    public SubData sportHeartRate;
    public SubData weightMeasure;

    public static class SubData {
        public String calcCalory;
        public String gracefulWeight;       //理想体重
        public String healthWeight;
        public String standardWeight;
        public String heartRate;
    }

    public StatureProportion statureProportion;

    public static class StatureProportion {
        public String bust;             //胸围
        public String shoulder;
        public String waistline;        //腰围
        public String hipline;
        public String thighLength;
        public String thighCircle;
        public String shankLength;
        public String shankCircle;
    }
}
