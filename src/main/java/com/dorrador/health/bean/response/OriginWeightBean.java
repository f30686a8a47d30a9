/*
 * Carries one body-measurement record as public string fields and converts it to and from
 * BodyMessageModel. Through BaseBindModel it also names the layout resource used for its item.
 * Values stay strings throughout, and only getFormatTime parses one, as a long.
 */
package com.dorrador.health.bean.response;

import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

import java.io.Serializable;

public class OriginWeightBean extends ApiResponse<OriginWeightBean> implements BaseBindModel, Serializable {
    public String time;                 //时间
    public String timestamp;
    public String sex;
    public String height;  //身高
    public String birthday;       //生日
    public String weight;       //体重

    public String resistance;
    public String bmi;          //bmi
    public String bfr;      //脂肪
    public String waterRate;  //水分
    public String bmr;      //基础代谢
    public String visceralFat; //内脏脂肪
    public String boneMass;//骨量
    public String muscleMass;//肌肉
    public String protein;  //蛋白质

    public String description;  //健康评级

    public String getWeight() {
        // Maps null to an empty string; any other value passes through unchanged.
        return weight == null ? "" : weight;
    }

    public String getFormatWeight() {
        // Appends the unit without the null check that getWeight has, so an unset weight yields
        // "nullkg".
        return weight + "kg";
    }

    public OriginWeightBean() {

    }

    /**
     * Copies the measurement fields from the model. sex, height, birthday, timestamp and
     * description are not filled and stay null, as do all fields when model is null.
     */
    public OriginWeightBean(BodyMessageModel model) {
        if (model != null) {
            time = model.getDate();
            weight = model.getWeight();
            resistance = model.getResistance();
            bmi = model.getBmi();
            bfr = model.getBfr();
            waterRate = model.getWaterRate();
            bmr = model.getBmr();
            visceralFat = model.getVisceralFat();
            boneMass = model.getBoneMass();
            muscleMass = model.getMuscleMass();
            protein = model.getProtein();
        }
    }


    public BodyMessageModel getBodyMessageModel() {
        // Builds a new model from the current fields; resistance, timestamp and description are
        // not passed, and two positions get empty strings.
        return new BodyMessageModel("", sex, height, birthday, weight, "", bmi, bfr, waterRate, bmr, visceralFat, boneMass, muscleMass, protein, time);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_origin_weight;
    }

    @Override
    public void onDo(View view) {

    }

    public String getFormatTime() {
        // Prefers timestamp when it is non-empty and otherwise falls back to time. Whichever is
        // used must be decimal text for a long, because Long.parseLong throws
        // NumberFormatException on null or non-numeric input, for example when both fields are
        // unset.
        if (!TextUtils.isEmpty(timestamp)) {
            return DateUtil.getFormatDate(Long.parseLong(timestamp), DateUtil.formatYMD3);
        } else {
            return DateUtil.getFormatDate(Long.parseLong(time), DateUtil.formatYMD3);
        }
    }
}
