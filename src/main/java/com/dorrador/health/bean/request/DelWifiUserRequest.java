/*
 * Request body holding the Id of the user to remove.
 */
package com.dorrador.health.bean.request;

public class DelWifiUserRequest {
    public String Id;
}
