/*
 * Serializable holder for the user's bound device. It keeps a bound flag, how the device connects
 * (WIFI or BLE), and slots for either Wi-Fi device details or a BLE device bean.
 */
package com.dorrador.health.bean;

import com.dorrador.health.bean.model.WifiDeviceInfo;

import java.io.Serializable;

public class BindedDeviceInfo implements Serializable {

    private boolean isBindDevice;
    private WifiDeviceInfo wifiDeviceInfo;
    private DeviceType deviceType;
    private LsBleDeviceBean bleDeviceBean;

    /**
     * The no-argument form leaves everything unset: not bound, no type and no device details.
     */
    public BindedDeviceInfo() {

    }

    /**
     * Sets only the flag and the type; both detail slots stay null until their setters are called.
     */
    public BindedDeviceInfo(boolean isbind, DeviceType deviceType) {
        this.isBindDevice = isbind;
        this.deviceType = deviceType;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public LsBleDeviceBean getBleDeviceBean() {
        return bleDeviceBean;
    }

    public void setBleDeviceBean(LsBleDeviceBean bleDeviceBean) {
        this.bleDeviceBean = bleDeviceBean;
    }

    public boolean isBindDevice() {
        return isBindDevice;
    }

    public void setBindDevice(boolean bindDevice) {
        isBindDevice = bindDevice;
    }

    public WifiDeviceInfo getWifiDeviceInfo() {
        return wifiDeviceInfo;
    }

    public void setWifiDeviceInfo(WifiDeviceInfo wifiDeviceInfo) {
        this.wifiDeviceInfo = wifiDeviceInfo;
    }
}
