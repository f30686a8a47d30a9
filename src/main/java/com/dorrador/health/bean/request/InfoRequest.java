/*
 * Request body holding a single Id, which is set and read through accessors.
 */
package com.dorrador.health.bean.request;

public class InfoRequest {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
