/*
 * Reconnects a WeightScaleWorker's device for data sync once Bluetooth is confirmed on. Each
 * attempt raises the worker's counter, logs and reports it, then starts a connection with a newly
 * built sync command queue.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.connection.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.CommandQueueFactory;

import java.util.Queue;

class ReconnectTask3 implements Runnable {
	final WeightScaleWorker manager;
	ReconnectTask3(WeightScaleWorker manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		boolean enabled = BleConnectionManager.getInstance().isBluetoothEnabled();
		if (!enabled) {
			this.manager.sendPacket(this.manager.buildPacket(this.manager.deviceInfo, "failed to reconnect device,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
			return;
		}

		// resultCode serves as the attempt count here: going from 2 to 3 logs "reconnect device
		// with count=3".
		manager.resultCode++;
		String connectInfo = "reconnect device with count=" + manager.resultCode;
		BleLogger.log(this,connectInfo, 1);
		BleActionReporter.getInstance().report(manager.deviceInfo, BleActionEventType.Reconnect_Message, true, connectInfo, null);

		// A new queue is built from syncDeviceInfo on every attempt.
		final Queue mCommandQueue = CommandQueueFactory.buildSyncQueue(this.manager.syncDeviceInfo);

		this.manager.startConnect(this.manager.deviceInfo, mCommandQueue, BleTaskType.SYNC_DATA);
	}
}
