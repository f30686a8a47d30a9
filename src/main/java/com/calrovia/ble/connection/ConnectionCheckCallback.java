/*
 * Forwards each status-check callback to the stability manager by posting a message with arg1 18
 * to the manager's handler, so the work runs on that handler's thread rather than the caller's.
 */
package com.calrovia.ble.connection;

import android.os.Message;

import com.calrovia.ble.bluetooth.BleStatusCallback;

class ConnectionCheckCallback implements BleStatusCallback {
	final ConnectionStabilityManager center;

	ConnectionCheckCallback(ConnectionStabilityManager connectionStabilityManager) {
		super();
		this.center = connectionStabilityManager;
	}

	@Override
	public void onStatusCheck() {
		synchronized (this) {
			Message msg = center.handler.obtainMessage();
			// 通知处理线程执行状态检查
			msg.arg1 = 18;
			center.handler.sendMessage(msg);
		}
	}

}
