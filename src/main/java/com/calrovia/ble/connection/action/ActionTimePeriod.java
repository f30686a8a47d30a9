package com.calrovia.ble.connection.action;

public enum ActionTimePeriod {

    /**
     * UNKNOWN is returned by TimePeriodCalculator when the request time is 0.
     */
    UNKNOWN,
    PERIOD_0,
    PERIOD_5, //0-5秒
    PERIOD_60, //5秒-60秒
    PERIOD_120, //60秒-120秒
    PERIOD_300, //120秒-300秒
    PERIOD_600, //300秒-600秒
    PERIOD_MAX //大于等于600秒


}
