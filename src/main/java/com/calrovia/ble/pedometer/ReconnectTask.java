/*
 * Performs one reconnect attempt for its PedometerWorker and is the reconnectTask that
 * ConnectTimeoutTask posts. It refuses while an upgrade is running and sets upgradePending. It
 * also refuses when Bluetooth is off. Otherwise it clears upgradePending, counts and logs the
 * attempt, and looks up service UUIDs for the worker's protocol type. It then connects through the
 * BluetoothDevice found for the address, or falls back to connecting by address.
 */
package com.calrovia.ble.pedometer;

import android.bluetooth.BluetoothDevice;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bluetooth.BleDeviceManager;
import com.calrovia.ble.device.task.TaskType;
import com.calrovia.ble.log.ActionEventLogger;
import com.calrovia.ble.log.DebugLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ServiceUuidHelper;

import java.util.Queue;

class ReconnectTask implements Runnable {

	final PedometerWorker connection;

	ReconnectTask(PedometerWorker connection) {
		this.connection = connection;

	}

	@Override
	public void run() {
		try {
			// All three conditions must hold. UPGRADING with no upgrade file or no listener falls
			// through to a normal reconnect.
			if (DeviceUpgradeStatus.UPGRADING == connection.upgradeStatus && null != connection.upgradeFile && null != connection.upgradeListener) {
				//升级过程中断开的，不进行重连
				connection.upgradePending = true;
				String message = "no permission to reconnect device,upgrade status error >> " + connection.upgradeStatus;
				connection.sendMessage(connection.buildMessage(connection.deviceAddress, message, BleActionEventType.Reconnect_Message, null, false));
				return;
			}

			//当蓝牙状态为关闭状态，则不触发重连机制
			if (!BleDeviceManager.getInstance().isBluetoothEnabled()) {
				connection.sendMessage(connection.buildMessage(connection.deviceAddress, "failed to reconnect device,bluetooth status error..",
						BleActionEventType.Reconnect_Message, null, false));
				return;
			}
			// This flag is cleared only after both guards pass, so a Bluetooth-off return keeps a
			// flag set by an earlier upgrade refusal. reconnectCount then grows by one per attempt
			// and is not reset here.
			connection.upgradePending = false;

			//记录重连计数
			connection.reconnectCount = connection.reconnectCount + 1;
			String reconnectMessage = "reconnect device with count=" + connection.reconnectCount;
			DebugLogger.log(this, reconnectMessage, 1);
			ActionEventLogger.getInstance().logEvent(connection.deviceAddress, BleActionEventType.Reconnect_Message, true, reconnectMessage, null);

			//重连
			Queue suuids = ServiceUuidHelper.getServiceUuids(connection.protocolType);
			BluetoothDevice device = BleDeviceManager.getInstance().getBluetoothDevice(connection.deviceAddress);
			if (null != device) {
				// The found device is reconnected with the worker's current callServiceMode and
				// taskType.
				connection.connect(device, suuids, connection.callServiceMode, connection.taskType);
			} else {
				// Without a device object, the connection goes by address and always uses
				// TaskType.SYNC_DATA, whatever the worker's taskType was.
				connection.connectByAddress(connection.deviceAddress, suuids, TaskType.SYNC_DATA);
			}
		} catch (Exception e) {
			// An exception here is logged as a warning. If it happens after the increment, the
			// attempt has already been counted.
			e.printStackTrace();
			ActionEventLogger.getInstance().logEvent(connection.deviceAddress, BleActionEventType.Warning_Message, false, "failed to reconnect device,has exception...", null);
		}
	}

}
