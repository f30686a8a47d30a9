package com.dorrador.health.lsble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.constant.DeviceConnectState;

/**
 * LsBleModule forwards these directly from the data callback without posting to the UI thread,
 * unlike search results.
 */
public interface OnDeviceConnectCallback {

	/**
	 * 连接状态更改
	 *
	 * @param deviceConnectState 设备连接状态
	 * @param macAddress 蓝牙地址
	 */
	void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String macAddress);

	/**
	 * @param deviceInfo 设备信息
	 */
	void onReceiveDeviceInfo(LsDeviceInfo deviceInfo);
	/**
	 * 收到从秤返回的数据
	 * @param data A3
	 */
	void onReceiveWeightData_A3(WeightData_A3 data);
	/**
	 * 收到从秤返回的数据
	 * @param data A2
	 */
	void onReceiveWeightDta_A2(WeightData_A2 data);
}
