/*
 * Request body naming the device serial whose user list is requested.
 */
package com.dorrador.health.bean.request;

public class WifiDeviceUserListRequest {
    public String drivceSn;
}
