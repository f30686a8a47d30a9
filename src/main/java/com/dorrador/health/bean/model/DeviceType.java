/*
 * Kinds of device that a BindedDeviceInfo can record for a binding.
 */
package com.dorrador.health.bean.model;

public enum DeviceType {
    WIFI,
    BLE,
    AWK;

}
