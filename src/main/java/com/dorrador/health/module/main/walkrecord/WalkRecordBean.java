package com.dorrador.health.module.main.walkrecord;

import android.databinding.ObservableBoolean;

/**
 * One bar of the walk-record chart: the steps of a day, week or month, the number of days they
 * cover (average), its label, the chart type and whether it is the selected bar.
 */
public class WalkRecordBean {
    public final ObservableBoolean check = new ObservableBoolean();
    private int total;
    private int average;
    private String date;
    private int type;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
