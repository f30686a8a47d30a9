/*
 * Request body binding a device from a scanned value; keytype is fixed to "qrcode".
 */
package com.dorrador.health.bean.request;

public class BindDeviceRequest {
    private String keytype = "qrcode";
    public String value;
}
