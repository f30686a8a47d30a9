package com.calrovia.ble;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;

/**
 * Progress and outcome of a firmware upgrade of one device.
 */
public interface OnDeviceUpgradeListener {

	/** The upgrade of macAddress changed state; the int is the error code or progress. */
	void onDeviceUpdradeStateChange(String macAddress, DeviceUpgradeStatus status, int errorCode);

	/** Upgrade progress in percent. */
	void onDeviceUpgradeProcess(int progress);
}
