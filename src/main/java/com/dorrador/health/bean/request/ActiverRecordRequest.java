package com.dorrador.health.bean.request;

/**
 * Body of count/activerecord. selectTimeModel 0 asks for startDay..endDay (yyyy-MM-dd), 1 for a
 * whole month given by month and year; type 0 is weight, 1 is steps.
 */
public class ActiverRecordRequest {
    private int type;
    private int selectTimeModel;
    private String startDay;
    private String endDay;
    private Integer month;
    private Integer year;

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectTimeModel(int selectTimeModel) {
        this.selectTimeModel = selectTimeModel;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
