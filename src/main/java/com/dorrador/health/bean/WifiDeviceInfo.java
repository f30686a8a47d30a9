package com.dorrador.health.bean;

import java.io.Serializable;

/**
 * The bound Wi-Fi scale as the user profile holds it: its name and id.
 */
public class WifiDeviceInfo implements Serializable {
    private String deviceName;
    private String deviceId;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
