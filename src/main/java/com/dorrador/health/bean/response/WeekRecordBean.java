/*
 * Read-only pair of a float series and one BodyMessageModel record, with getters and no setters.
 */
package com.dorrador.health.bean.response;

import com.dorrador.health.bean.model.BodyMessageModel;

import java.util.List;

public class WeekRecordBean {
    private List<Float> list;
    private BodyMessageModel record;

    public List<Float> getList() {
        return list;
    }

    public BodyMessageModel getRecord() {
        return record;
    }
}
