/*
 * Serializable record of a device binding: whether a device is bound, its DeviceType, and the BLE
 * bean or Wi-Fi info that goes with it.
 */
package com.dorrador.health.bean.model;

import java.io.Serializable;

public class BindedDeviceInfo implements Serializable {

    public BindedDeviceInfo() {
    }

    /**
     * Sets only the bind flag and the type. The BLE bean and Wi-Fi info stay null until their
     * setters are called.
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

    private DeviceType deviceType;

    /**
     * Neither bleDeviceBean nor wifiDeviceInfo is checked against deviceType here; callers choose
     * which one to fill.
     */
    private LsBleDeviceBean bleDeviceBean;


    public LsBleDeviceBean getBleDeviceBean() {
        return bleDeviceBean;
    }

    public void setBleDeviceBean(LsBleDeviceBean bleDeviceBean) {
        this.bleDeviceBean = bleDeviceBean;
    }

    private boolean isBindDevice;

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

    private WifiDeviceInfo wifiDeviceInfo;
}
