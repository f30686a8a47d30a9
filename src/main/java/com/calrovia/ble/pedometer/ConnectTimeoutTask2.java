/*
 * Runs as a connection-timeout handler for a PedometerProtocol. If the owner is already connected
 * or Bluetooth is off, it only files a report. Otherwise it tells the connect listener the attempt
 * was cancelled, clears the owner's tasks and marks it FREE. It then refreshes the connection
 * manager, waits five seconds and posts the owner's reconnect task to the worker handler if a
 * worker thread exists and the owner is not stopped. Exceptions are reported as warnings, not
 * thrown.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ConnectTimeoutTask2 implements Runnable {
	final PedometerProtocol owner;
	ConnectTimeoutTask2(PedometerProtocol owner){
		this.owner = owner; 
	}
 @Override
 public void run() {
	 //handle the task when device is connecting;
	 try {
		//如果是已经连接成功了，则不执行了
		 if(DeviceConnectState.CONNECTED_SUCCESS == owner.connectState){
			 //记录连接取消的报告
				owner.sendActionReport(owner.buildWarningReport(owner.deviceAddress, "no permission to cancel device connection,state="+owner.connectState, BleActionEventType. Warning_Message, null, true));
			 // Returning here leaves the owner's tasks, queue and task type untouched.
			 return;
		 }
		 //判断蓝牙是否还有可用
		 if(!BleConnectionManager.getInstance().isBluetoothEnabled()){
				owner.sendActionReport(owner.buildActionReport(owner.deviceAddress, "unhandle connection request,bluetooth status error..",BleActionEventType.Warning_Message,null,false));
			 return;
		 }
		 if(owner.getConnectListener() != null)
	 		   owner.getConnectListener().onConnectCancelled(owner.deviceAddress,owner);
		  owner.resetTasks();
		  owner.cancelAllTasks();
		  owner.taskType = BleTaskType.FREE;
			 try {
				 // stopped is cleared before the wait, so a stop requested during the five seconds
				 // sets it again and suppresses the reconnect post below.
				 owner.stopped = false;
				 BleConnectionManager.getInstance().refresh();
					// This sleep blocks the thread running the task for five seconds, and anything
					// else queued on that thread waits too.
					Thread.sleep(5000l);
					if(owner.workerThread != null && !owner.stopped){
						owner.workerHandler.post(owner.reconnectTask);
					}
				} catch (InterruptedException e) {
					BleActionReporter.getInstance().report(owner.deviceAddress, BleActionEventType. Warning_Message, false, "failed to reconnect device,has excception when thread sleep...", null);
					e.printStackTrace();
					if(owner.workerThread != null && !owner.stopped){
						// If the sleep is interrupted, the five-second wait moves onto the handler
						// through postDelayed, so the reconnect is still scheduled.
						owner.workerHandler.postDelayed(owner.reconnectTask, 5000l);
					}
				}
	} catch (Exception e) {
		owner.sendActionReport(owner.buildWarningReport(owner.deviceAddress, "faield to handle connection time out,has exception...", BleActionEventType. Warning_Message, null, false));
		e.printStackTrace();
	}
	
 }
}
