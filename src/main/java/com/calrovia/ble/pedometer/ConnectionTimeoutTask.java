/*
 * Runs when a connection request has gone unanswered: unless Bluetooth is off or the device
 * already reports a successful connection, it closes the current GATT link, cancels the earlier
 * retry, frees the task slot and posts the shared retryTask on the worker handler 5000 ms later.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;

/***
 * handles a connection request that got no response in time
 */
class ConnectionTimeoutTask implements Runnable {

	final DataSyncDevice connection;
	ConnectionTimeoutTask(final DataSyncDevice connection){
		this.connection=connection;
	}
	@Override
	public void run() {
		if(BleConnectionManager.getInstance().isBluetoothEnabled()==false){
			String hex="unhandle connection request,bluetooth status error..";
			connection.reportEvent(connection.createEvent(connection.macAddress, hex, BleActionEventType.Reconnect_Message, null, false));
			return;
		}
		// A device that connected while this task waited is left connected, and only a warning is
		// reported.
		if(DeviceConnectState.CONNECTED_SUCCESS==connection.connectState){
			String hex="no permission to cancel device connection,state="+connection.connectState;
			connection.reportEvent(connection.createErrorEvent(connection.macAddress, hex, BleActionEventType.Warning_Message, null, true));
			return;
		}
		// The steps run in this order: close the link, cancel the retry, free the slot, then post
		// the new retry.
		connection.closeGatt();//close last connection 
		connection.cancelRetryTask();// remove last task
		connection.taskType=BleTaskType.FREE;//clear task 
		connection.workerHandler.postDelayed(connection.retryTask, 5000);//retry connect after 5s

	}

}
