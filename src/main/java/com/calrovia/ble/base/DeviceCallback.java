package com.calrovia.ble.base;

/**
 * Owner of a GATT session that receives its device events (GattSessionHandler.getConnectionManager).
 */
public interface DeviceCallback {
}
