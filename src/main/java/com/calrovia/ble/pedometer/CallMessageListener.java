/*
 * Handles the end of a call-message push by stopping the manager's shared message worker,
 * cancelling its pending timeout and marking the manager FREE. Success and failure run the same
 * steps. The message queue moves on only when the manager was in DATA_RECEIVE before the reset.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.push.BasePushListener;

class CallMessageListener extends BasePushListener {

	final DeviceManager manager;
	CallMessageListener(DeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFailure(int errorCode) {
		if (manager.messageWorker != null) {
			manager.messageWorker.stop();
			manager.messageWorker = null;
		}
		manager.managerHandler.removeCallbacks(manager.timeoutTask);
		// Read before setManagerStatus overwrites it, because the resume check below needs the
		// earlier state.
		ManagerStatus lastStatus = manager.managerStatus;
		manager.setManagerStatus(ManagerStatus.FREE, "on call message send failure");
		if (ManagerStatus.DATA_RECEIVE == lastStatus) {
			manager.processNextMessage();
		}
	}

	@Override
	public void onSuccess(String macAddress) {
		if (manager.messageWorker != null) {
			manager.messageWorker.stop();
			manager.messageWorker = null;
		}
		manager.managerHandler.removeCallbacks(manager.timeoutTask);
		ManagerStatus lastStatus = manager.managerStatus;
		manager.setManagerStatus(ManagerStatus.FREE, "on call message send success");
		if (ManagerStatus.DATA_RECEIVE == lastStatus) {
			manager.processNextMessage();
		}
	}
}
