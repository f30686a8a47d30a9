/*
 * Holds the body-composition summary returned for a shared health report: the change in fat and
 * weight over a date range, full measurement snapshots at the first and last records, and a list
 * of dated weight points. Every field is a public String except the two float changes and the
 * nested beans. FirstRecordBean and LastRecordBean declare identical fields but are separate
 * types, so a value of one cannot be assigned to the other.
 */
package com.dorrador.health.module.reportshare.bean;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class HealthShareResponse extends ApiResponse<HealthShareResponse> {

    public float changeFat;
    public float changeWeight;
    public String endDate;
    public FirstRecordBean firstRecord;    //第一次体重记录
    public LastRecordBean lastRecord;      //最后一次体重记录
    public String startDate;
    public List<WeightHistoryBean> weightHistory;  //体重数组

    public static class FirstRecordBean {

        public String bfr;
        public String bfv;
        public String birthday;
        public String bmi;
        public String bmr;
        public String boneMass;
        public String height;
        public String id;
        public String muscleMass;
        public String protein;
        public String sex;
        public String time;
        public String visceralFat;
        public String waterRate;
        public String weight;
    }

    public static class LastRecordBean {

        public String bfr;
        public String bfv;
        public String birthday;
        public String bmi;
        public String bmr;
        public String boneMass;
        public String height;
        public String id;
        public String muscleMass;
        public String protein;
        public String sex;
        public String time;
        public String visceralFat;
        public String waterRate;
        public String weight;
    }

    /**
     * One point of the weight history: an id, a time and the weight value, all kept as strings.
     */
    public static class WeightHistoryBean {

        public String id;
        public String time;
        public String value;
    }

}
