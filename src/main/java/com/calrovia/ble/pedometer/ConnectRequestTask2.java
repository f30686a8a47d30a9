/*
 * Handles a queued connection request for a WeightScaleWorker. It refuses when the device is
 * already connected or Bluetooth is off, sending a packet in either case. Otherwise it prepares a
 * new connection and sets a five-second response timeout.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.connection.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ConnectRequestTask2 implements Runnable {
	final WeightScaleWorker manager;
	ConnectRequestTask2(WeightScaleWorker manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		//设备已经连接上，不取消连接
		if(DeviceConnectState.CONNECTED_SUCCESS==manager.connectState){
			String warning="no permission to cancel device connection,state="+manager.connectState;
			manager.sendPacket(manager.buildWarning(manager.deviceInfo,warning, BleActionEventType.Warning_Message, null, true));
			return;
		}
		boolean enabled = BleConnectionManager.getInstance().isBluetoothEnabled();
		if (!enabled) {
			manager.sendPacket(this.manager.buildPacket(this.manager.deviceInfo, "unhandle connection request,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
			return;
		}
		manager.prepareConnect();
		// Clearing any earlier timeout before posting leaves only one responseTimeoutTask pending;
		// 5 * 1000L is 5000 ms.
		manager.cancelResponseTimeout();
		manager.workerState = BleTaskType.FREE;
		manager.workerHandler.postDelayed(manager.responseTimeoutTask, 5 * 1000L);
	}
}
