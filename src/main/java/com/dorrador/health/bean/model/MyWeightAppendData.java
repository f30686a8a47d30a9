/*
 * Extends the BLE library's WeightAppendData with public string fields for one weighing: body
 * measures, device serial, type and mac, the user's id and profile values, a timestamp and a
 * weight change value, all kept as text.
 */
package com.dorrador.health.bean.model;

import com.calrovia.ble.bean.WeightAppendData;

public class MyWeightAppendData extends WeightAppendData {

    public String weight;
    public String bmi;
    public String bfr;
    public String visceralFat;
    public String bmr;
    public String muscleMass;
    public String boneMass;
    public String waterRate;
    public String protein;
    public String mac;
    public String fit;

    public String drivceSn;
    public String deviceType;
    public String userId;
    public String timestamp;

    public String Id;

    public String integral;

    public String sex;
    public String height;


    public String birthday;
    public String nickName; //昵称

    public String changeWeight;

}
