/*
 * Runs 10 seconds after ringing starts if no other call state arrives first; it reports the
 * current phone state as a warning before setting it back to 0, so the log shows the value being
 * discarded.
 */
package com.calrovia.ble.push;

import com.calrovia.ble.log.report.bean.BleActionEventType;

/**
 * 手机状态重置
 */
class PhoneStateResetTask implements Runnable {

	final PushManager manager;

	PhoneStateResetTask(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.reportActionEvent(manager.createActionEvent(null, "reset phone state:" + manager.phoneState,
				BleActionEventType.Warning_Message, null, true));
		manager.phoneState = 0;
	}
}
