/*
 * Request body uploading one Bluetooth measurement for the record Id, with weight and resistance
 * as doubles.
 */
package com.dorrador.health.bean.request;

public class UploadBleDeviceDataRequest {

    public String Id;
    public double weight;//体重
    public double resistance;//阻抗
}
