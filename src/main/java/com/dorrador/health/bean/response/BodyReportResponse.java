/*
 * API response holding one body report as flat string fields. These cover measures named weight,
 * bmi, bfr, visceralFat, bmr, muscleMass, boneMass, protein, waterRate and resistance, the user's
 * id, account, nickname, sex and height, and the date split into year, month, day and time.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class BodyReportResponse extends ApiResponse<BodyReportResponse> {

        public String id;
        public String description;

        public String userId;
        public String account;
        public String visceralFat;
        public String bmr;
        public String bfr;
        public String height;
        public String muscleMass;
        public String protein;
        public String day;
        public String weight;
        public String boneMass;
        public String delete;
        public String month;
        public String time;
        public String resistance;
        public String nickName;
        public String sex;
        public String bmi;
        public String year;
        public String date;
        public String waterRate;
        public String fit;

        public String integral;

        public String changeWeight;


}
