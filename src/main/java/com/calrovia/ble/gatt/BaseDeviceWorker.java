package com.calrovia.ble.gatt;

import com.calrovia.ble.bean.constant.DeviceConnectState;

/**
 * A GATT session working for one device (sync, pair, measure ...), registered in DeviceManager.
 */
public abstract class BaseDeviceWorker extends GattSessionHandler {

	public abstract DeviceConnectState getConnectState();
}
