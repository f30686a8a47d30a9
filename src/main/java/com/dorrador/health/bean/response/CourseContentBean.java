package com.dorrador.health.bean.response;

/**
 * One course in a list. createTime is read as epoch milliseconds.
 */
public class CourseContentBean {
    private String id;
    private String title;
    private String thumbnail;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCreateTime() {
        return createTime;
    }
}
