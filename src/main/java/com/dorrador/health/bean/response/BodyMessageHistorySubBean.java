package com.dorrador.health.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrador.health.bean.model.BodyMessageModel;

/**
 * One record of a day in record/historyRecord (the day's recordList): the child row under a
 * BodyMessageHistoryBean. Values are Strings as the server sends them.
 */
public class BodyMessageHistorySubBean implements MultiItemEntity {
    private String id;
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
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getFormatWeight() {
        return getBodyMessageModel().getFormatWeight();
    }

    /**
     * A new model of this record's figures each call; the caller adds the user's profile.
     */
    public BodyMessageModel getBodyMessageModel() {
        BodyMessageModel model = new BodyMessageModel(weight, resistance, bmi, bfr, waterRate, bmr, visceralFat, boneMass, muscleMass, protein, date);
        model.setId(id);
        return model;
    }

    /**
     * Child rows are item type 2 (BodyMessageHistoryAdapter.TYPE_LEVEL_2); groups are type 1.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
