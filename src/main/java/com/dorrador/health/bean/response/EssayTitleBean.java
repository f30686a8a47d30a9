package com.dorrador.health.bean.response;

/**
 * An article type, shown as a tab.
 */
public class EssayTitleBean {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
