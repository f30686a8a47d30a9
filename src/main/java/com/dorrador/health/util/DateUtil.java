package com.dorrador.health.util;

import java.util.Date;

/**
 * The common DateUtil (formats, getFormatDate, strToDate) plus the formats and helpers the app
 * adds. Formatting and parsing use the device's default time zone.
 */
public class DateUtil extends com.zenvavia.common.utils.DateUtil {

    /**
     * Day under a chart bar.
     */
    public static String formatYMD4 = "MM/dd";
    public static String formatYMDHHMMSS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return getFormatDate(System.currentTimeMillis(), formatYMD2);
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentDate3() {
        return getFormatDate(System.currentTimeMillis(), formatYMD3);
    }

    /**
     * A yyyy-MM-dd date (a birthday) as a Date at the start of that day; null when it does not
     * parse.
     */
    public static Date converDate(String date) {
        return strToDate(date, formatYMD2);
    }
}
