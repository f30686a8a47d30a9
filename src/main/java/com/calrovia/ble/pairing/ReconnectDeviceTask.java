/*
 * Retries the pairing connection. With Bluetooth off it reports and fails the connection task as
 * FAILED_BLUETOOTH_CLOSE. Otherwise it counts the attempt, reports it and connects again with
 * PAIR_DEVICE, using the session's stored address and queue.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ReconnectDeviceTask implements Runnable {
	final DevicePairWorker session;

	ReconnectDeviceTask(DevicePairWorker session) {
		this.session = session;
	}

	@Override
	public void run() {
		// Returning here means no connect attempt is made and the count is not increased.
		if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
			// bluetooth close , cancel task,disconnect device;
			String msg = "failed to reconnect device,bluetooth status error..";
			session.reportActionEvent(session.buildActionEvent(session.macAddress, msg, BleActionEventType.Reconnect_Message, null, false));
			session.onConnectionTaskFailed(DisconnectStatus.CANCEL, OperationResult.FAILED_BLUETOOTH_CLOSE);
			return;
		}
		// reset the task type, then connect again for pairing
		session.taskType = BleTaskType.FREE;
		// Only increased here; this task applies no limit.
		session.reconnectCount++;
		String msg = "reconnect device with count=" + session.reconnectCount;
		session.reportActionEvent(session.buildActionEvent(session.macAddress, msg, BleActionEventType.Reconnect_Message, null, true));
		session.connectDevice(session.macAddress, session.connectQueue, BleTaskType.PAIR_DEVICE);
	}
}
