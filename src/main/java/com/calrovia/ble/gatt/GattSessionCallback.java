package com.calrovia.ble.gatt;

/**
 * Marks a GATT session handler, the target of GattCallbackHandler.
 */
public interface GattSessionCallback {
}
