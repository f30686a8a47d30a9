package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;

/**
 * Receives the devices found by LsBleManager.searchLsDevice, one call per advertisement.
 */
public interface SearchCallback {
	void onSearchResults(LsDeviceInfo lsDevice);
}
