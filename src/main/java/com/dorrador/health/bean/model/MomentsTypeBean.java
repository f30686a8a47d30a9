/*
 * Immutable pair of an id and a type label, set by the constructor and read back through getId and
 * getName.
 */
package com.dorrador.health.bean.model;

public class MomentsTypeBean {

    /**
     * Id : ID
     * type : 类型
     */

    private String Id;
    private String type;

    public MomentsTypeBean(String Id, String type) {
        this.Id = Id;
        this.type = type;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return type;

    }
}
