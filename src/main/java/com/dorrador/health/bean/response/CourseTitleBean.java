package com.dorrador.health.bean.response;

/**
 * A sub-type of one course type, shown as a tab.
 */
public class CourseTitleBean {
    private String id;
    private String courseType;

    public String getId() {
        return id;
    }

    public String getCourseType() {
        return courseType;
    }
}
