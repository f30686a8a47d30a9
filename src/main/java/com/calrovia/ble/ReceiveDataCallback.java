package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.constant.DeviceConnectState;

/**
 * Receives the connection state and the measurements of a device connected through
 * LsBleManager.connectDeviceWithAddress. Called on the Bluetooth thread.
 */
public interface ReceiveDataCallback {
	void onDeviceConnectStateChange(DeviceConnectState state, String macAddress);

	void onReceiveDeviceInfo(LsDeviceInfo lsDevice);

	void onReceiveWeightData_A3(WeightData_A3 data);

	void onReceiveWeightDta_A2(WeightData_A2 data);
}
