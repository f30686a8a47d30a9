/*
 * Carries one body report and doubles as the envelope of the report list, since it extends
 * ApiResponse over a list of its own type: the outer object holds the list and each element fills
 * the measurement fields. The figures stay as received until getBodyMsgModel packs them into a
 * BodyMessageModel.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.utils.DateUtil;
import com.dorrador.health.bean.model.BodyMessageModel;

import java.util.List;

/**
 * One body report of user/body/getReportList (splitPerDay), which is also the envelope of the
 * list. All values but time are Strings as the server sends them.
 */
public class BodyMessageHistory extends ApiResponse<List<BodyMessageHistory>> {
    public long time;
    public String timeStr;
    public String sex;
    public String height;
    public String birthday;
    public String weight;
    public String bmi;
    public String bfr;
    public String waterRate;
    public String bmr;
    public String visceralFat;
    public String boneMass;
    public String muscleMass;
    public String protein;
    public String description;

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getWeight() {
        return weight;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBfr() {
        return bfr;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public String getBmr() {
        return bmr;
    }

    public String getVisceralFat() {
        return visceralFat;
    }

    public String getBoneMass() {
        return boneMass;
    }

    public String getMuscleMass() {
        return muscleMass;
    }

    public String getProtein() {
        return protein;
    }

    /**
     * Builds a new model on each call and sets no id on it. Name and resistance go in as empty
     * strings, and the date is time formatted by DateUtil with formatYMDHHMMSS2 rather than
     * timeStr.
     */
    public BodyMessageModel getBodyMsgModel() {
        return new BodyMessageModel("", sex, height, birthday, weight, "", bmi, bfr, waterRate, bmr, visceralFat, boneMass, muscleMass, protein,
                DateUtil.getFormatDate(time, DateUtil.formatYMDHHMMSS2));
    }
}
