/*
 * Runs when a message worker takes too long. It resets the manager to FREE, drops the pending
 * message, reports and stops the worker, and resumes the queue only from DATA_RECEIVE.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class MessageTimeoutTask implements Runnable {
	final DeviceManager manager;
	MessageTimeoutTask(DeviceManager manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		// Read before the status reset, which would otherwise hide the earlier state.
		ManagerStatus lastStatus = manager.managerStatus;
		manager.setManagerStatus(ManagerStatus.FREE, "on message worker timesout..");
		manager.pendingMessage = null;
		if (manager.messageWorker != null) {
			manager.sendPacket(manager.buildPacket(manager.messageWorker.getDeviceInfo(), "connection timesout,cancel message worker now...", BleActionEventType.Warning_Message,null,true));
		}
		manager.managerHandler.removeCallbacks(manager.timeoutTask);
		if (manager.messageWorker != null) {
			manager.messageWorker.stop();
			manager.messageWorker = null;
		}
		// Queued messages continue only if the manager was in DATA_RECEIVE.
		if(ManagerStatus.DATA_RECEIVE==lastStatus){
			manager.processNextMessage();
		}
	}
}
