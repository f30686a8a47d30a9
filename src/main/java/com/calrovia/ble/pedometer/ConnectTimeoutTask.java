/*
 * Handles a connection timeout for the PedometerWorker it holds. If the worker already reports
 * CONNECTED_SUCCESS, it only sends a warning report. If Bluetooth is off, it sends a warning and
 * stops. Otherwise it notifies the callback, resets the worker and marks it FREE, then sleeps five
 * seconds on whatever thread runs it. After that it posts the worker's reconnectTask to the
 * worker's handler unless the worker was cancelled meanwhile.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bluetooth.BleDeviceManager;
import com.calrovia.ble.device.task.TaskType;
import com.calrovia.ble.log.ActionEventLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ConnectTimeoutTask implements Runnable {

	final PedometerWorker connection;

	ConnectTimeoutTask(PedometerWorker connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		try {
			// 检查连接状态是否已经成功连接设备
			if (DeviceConnectState.CONNECTED_SUCCESS == connection.connectState) {
				String message = "no permission to cancel device connection,state=" + connection.connectState;
				connection.sendMessage(connection.buildReportMessage(connection.deviceAddress, message, BleActionEventType.Warning_Message, null, true));
			} else {
				if (!BleDeviceManager.getInstance().isBluetoothEnabled()) {
					connection.sendMessage(connection.buildMessage(connection.deviceAddress, "unhandle connection request,bluetooth status error..",
							BleActionEventType.Warning_Message, null, false));
					return;
				}
				// 如果蓝牙状态有效，设备没有连接上，则进行重连操作。
				if (connection.getCallback() != null) {
					connection.getCallback().onConnectTimeout(connection.deviceAddress, connection);
				}
				// Before a fresh reconnect is scheduled, the old connection is reset, any pending
				// reconnect is cancelled and the task type returns to FREE.
				connection.resetConnection();
				connection.cancelReconnect();
				connection.taskType = TaskType.FREE;
				try {
					// cancelled is cleared before the five-second wait, so only a cancel that
					// arrives during the wait suppresses the reconnect. A null handlerThread also
					// skips the post.
					connection.cancelled = false;
					BleDeviceManager.getInstance().prepareForReconnect();
					//睡眠五秒钟
					Thread.currentThread().sleep(5000);
					//如果没有被执行取消，执行重连动作
					if (connection.handlerThread != null && !connection.cancelled) {
						connection.handler.post(connection.reconnectTask);
					}
				} catch (InterruptedException e) {
					ActionEventLogger.getInstance().logEvent(connection.deviceAddress, BleActionEventType.Warning_Message, false, "failed to reconnect device,has excception when thread sleep...", null);
					e.printStackTrace();
					//如果没有被执行取消，在延时执行重连动作
					if (connection.handlerThread != null && !connection.cancelled) {
						// If the sleep is interrupted, the reconnect is posted with a 5000 ms
						// delay instead, so the wait still happens, on the handler's side.
						connection.handler.postDelayed(connection.reconnectTask, 5000L);
					}
				}
			}
		} catch (Exception e) {
			// A failure anywhere in the timeout handling is only reported and printed. No
			// reconnect is scheduled from this path.
			connection.sendMessage(connection.buildReportMessage(connection.deviceAddress, "faield to handle connection time out,has exception...", BleActionEventType.Warning_Message, null, false));
			e.printStackTrace();
		}

	}
}
