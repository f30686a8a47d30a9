package com.dorrador.health.bean.response;

import android.text.TextUtils;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

import java.io.Serializable;

/**
 * One visitor of visitor/list (a person weighed without an account), with the figures of the
 * visitor's latest record. sex is "1" man / "0" woman, height in cm, birthday yyyy-M-d.
 */
public class VisitorModel implements BaseBindModel, Serializable {
    private String Id;
    private String userId;
    private String state;
    private String nickName;
    private String abbrNickName;
    private String sex;
    private String height;
    private String birthday;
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

    public String getId() {
        return Id;
    }

    /**
     * Never null, so the edit screen can place the cursor after it.
     */
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The short name shown in the list's round badge: the server's, else the first character of
     * the name.
     */
    public String getAbbrNickName() {
        if (!TextUtils.isEmpty(abbrNickName)) return abbrNickName;
        return getNickName().isEmpty() ? "" : getNickName().substring(0, 1);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * "1" is 男, "0" is 女, no sex yet gives "".
     */
    public String getFormatSex() {
        if ("1".equals(sex)) return "男";
        if ("0".equals(sex)) return "女";
        return "";
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBfr(String bfr) {
        this.bfr = bfr;
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = muscleMass;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    /**
     * A new model each call with the visitor's profile (name, sex, height, birthday) and latest
     * figures; the scale screen measures with it and the report screens show it.
     */
    public BodyMessageModel getBodyMessageModel() {
        BodyMessageModel model = new BodyMessageModel(getNickName(), sex, height, birthday, weight, resistance, bmi, bfr,
                waterRate, bmr, visceralFat, boneMass, muscleMass, protein, date);
        model.setId(Id);
        return model;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_visitor;
    }

    @Override
    public void onDo(View view) {
    }
}
