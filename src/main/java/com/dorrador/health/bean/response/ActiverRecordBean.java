package com.dorrador.health.bean.response;

/**
 * One day of count/activerecord: the day (yyyy-MM-dd) and its total, the weight or the steps.
 */
public class ActiverRecordBean {
    private String date;
    private float total;

    public String getDate() {
        return date;
    }

    public float getTotal() {
        return total;
    }

    /**
     * Month and day of the date as written, e.g. "12" and "05" for "2026-12-05"; "" when absent.
     */
    public String getMonth() {
        return datePart(1);
    }

    public String getDay() {
        return datePart(2);
    }

    private String datePart(int i) {
        String[] parts = date == null ? new String[0] : date.split("-");
        return parts.length > i ? parts[i] : "";
    }
}
