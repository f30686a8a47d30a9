/*
 * Holds one read-only course type row: id, type name, icon and describe text, all Strings, with
 * getters only and no setters.
 */
package com.dorrador.health.bean.response;

/**
 * A course type shown on the school screen.
 */
public class CourseTypeListBean {
    private String id;
    private String type;
    private String icon;
    private String describe;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }
}
