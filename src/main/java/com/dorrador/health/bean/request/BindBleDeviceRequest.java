/*
 * Request body binding a Bluetooth device, by id, serial, mac and name, to a user number.
 */
package com.dorrador.health.bean.request;

public class BindBleDeviceRequest {

    public String deviceId;
    public int userNo;
    public String drivceSn;
    public String salseModel;

    public String mac;
    public String bhtDeviceName;
}
