package com.dorrador.health.bean.response;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

import java.io.Serializable;
import java.util.List;

/**
 * One record of a visitor's history (user/body/getReportList with visitor_id, visitor/getHistory),
 * shown as a row of item_visitor_body_msg. As a response, data holds the page's records.
 * changeWeight / changeFat are the change against the record before it.
 */
public class VisitorBodyMsgHistoryBean extends ApiResponse<List<VisitorBodyMsgHistoryBean>> implements BaseBindModel, Serializable {
    private String Id;
    private String date;
    private String weight;
    private String resistance;
    private String bmi;
    private String bfr;
    private String waterRate;
    private String bmr;
    private String visceralFat;
    private String boneMass;
    private String muscleMass;
    private String protein;
    private String changeWeight;
    private String changeFat;

    public String getDate() {
        return date;
    }

    public String getFormatWeight() {
        return (TextUtils.isEmpty(weight) ? "0.0" : weight) + "kg";
    }

    public String getFormatBfr() {
        return (TextUtils.isEmpty(bfr) ? "0.0" : bfr) + "%";
    }

    public String getChangeWeight() {
        return TextUtils.isEmpty(changeWeight) ? "0.0" : changeWeight;
    }

    public String getFormatChangeWeight() {
        return getChangeWeight() + "kg";
    }

    public String getFormatChangeFat() {
        return (TextUtils.isEmpty(changeFat) ? "0.0" : changeFat) + "%";
    }

    /**
     * Colour of a change value such as "-0.5" or "1.2%": a loss is green, a gain red, no change
     * the plain text colour.
     */
    public int getStateColor(String change) {
        float v = NumberUtil.strToFloat(change == null ? null : change.replace("kg", "").replace("%", "").trim());
        if (v < 0) return Color.parseColor("#2BB673");
        if (v > 0) return Color.parseColor("#E53935");
        return Color.parseColor("#333333");
    }

    /**
     * A new model of this record's figures each call; the caller adds the visitor's profile.
     */
    public BodyMessageModel getBodyMessageModel() {
        BodyMessageModel model = new BodyMessageModel(weight, resistance, bmi, bfr, waterRate, bmr, visceralFat, boneMass, muscleMass, protein, date);
        model.setId(Id);
        return model;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_visitor_body_msg;
    }

    @Override
    public void onDo(View view) {
    }
}
