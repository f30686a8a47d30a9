/*
 * Runs one reconnect attempt for a DataSyncDevice. With Bluetooth off it only reports an event.
 * Once retryCount reaches MAX_RECONNECT_COUNT it disconnects, releases the device and notifies the
 * measuring listener. Otherwise it frees the task slot, counts the attempt and connects again as a
 * SYNC_DATA task, using a fresh connect queue built from deviceInfo.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.protocol.CommandQueueFactory;
import com.calrovia.ble.protocol.ConnectionConfig;

import java.util.Queue;

/**
 * reconnects the device until the maximum reconnect count is reached
 */
class ReconnectTask4 implements Runnable {

	final DataSyncDevice connection;
	ReconnectTask4(final DataSyncDevice connection){
		this.connection=connection;
	}
	@Override
	public void run() {
		//if bluetooth off, just cancel connecting
		if(BleConnectionManager.getInstance().isBluetoothEnabled()==false){
			String hex="failed to reconnect device,bluetooth status error..";
			this.connection.reportEvent(this.connection.createEvent(this.connection.macAddress, hex, BleActionEventType.Reconnect_Message, null, false));
			return;
		}
		// The limit is checked before the increment. With a maximum of 3, attempts run at counts
		// 0, 1 and 2, which are reported as 1, 2 and 3, and the fourth run gives up.
		if(this.connection.retryCount>=ConnectionConfig.MAX_RECONNECT_COUNT){
			String hex="no permission to reconnect="+this.connection.macAddress+"; count="+this.connection.retryCount;
			this.connection.reportEvent(this.connection.createWarningEvent(this.connection.macAddress, hex, BleActionEventType.Reconnect_Message, null, true));
			this.connection.handleDisconnect(DisconnectStatus.REQUEST);
			this.connection.release();
			if(this.connection.getMeasuringListener()!=null){
				this.connection.getMeasuringListener().onDisconnected(this.connection.deviceInfo);
			}
			return;
		}
		this.connection.taskType=BleTaskType.FREE;//clear task
		this.connection.retryCount++;
		String hex="reconnect device with count="+this.connection.retryCount;
		this.connection.reportEvent(this.connection.createEvent(this.connection.macAddress, hex, BleActionEventType.Reconnect_Message, null, true));
		// A new characteristic queue is built for each attempt instead of reusing the previous
		// one.
		Queue<BaseGattCharacteristic> characters=CommandQueueFactory.buildConnectQueue(this.connection.deviceInfo);
		this.connection.connect(this.connection.macAddress, characters,BleTaskType.SYNC_DATA);
		 
	}

}
