/*
 * Says how a bound device connects: over Wi-Fi or Bluetooth Low Energy.
 */
package com.dorrador.health.bean;

public enum DeviceType {
    WIFI, BLE
}
