/*
 * Callback that LsBleManager.pairingWithDevice hands, with the device, to the pair call of a new
 * WeightMeasureWorker.
 */
package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.OperationCommand;

import java.util.List;

/**
 * Receives the steps of LsBleManager.pairingWithDevice. resultCode 0 means paired.
 */
public interface PairCallback {
	void onDiscoverUserInfo(String macAddress, List userList);

	/**
	 * Any code other than 0 is a failure; pairingWithDevice gives 1 for a device without a scale
	 * service.
	 */
	void onPairResults(LsDeviceInfo lsDevice, int resultCode);

	void onDeviceOperationCommandUpdate(String macAddress, OperationCommand command, Object obj);
}
