package com.dorrador.health.bean.response;

/**
 * One point record: what earned it, the points and when.
 */
public class ScoreListBean {
    private String title;
    private int integral;
    private String date;

    public String getTitle() {
        return title;
    }

    public int getIntegral() {
        return integral;
    }

    public String getDate() {
        return date;
    }
}
