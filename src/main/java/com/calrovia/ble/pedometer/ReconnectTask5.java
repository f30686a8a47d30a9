/*
 * Makes one reconnect attempt for the owner's device when Bluetooth is enabled. It increments the
 * owner's reconnect counter, logs and reports the attempt, builds a sync command queue from
 * deviceInfo and calls connectDevice. Exceptions are reported rather than propagated.
 */
package com.calrovia.ble.pedometer;

import android.bluetooth.BluetoothDevice;

import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.CommandQueueFactory;

import java.util.Queue;

class ReconnectTask5 implements Runnable {
final PedometerProtocol owner;
ReconnectTask5(PedometerProtocol owner){
	this.owner = owner;
}
 @Override
 public void run() {	
	 try {
		 if(!BleConnectionManager.getInstance().isBluetoothEnabled()){
				owner.sendActionReport(owner.buildActionReport(owner.deviceAddress, "failed to reconnect device,bluetooth status error..",BleActionEventType.Reconnect_Message,null,false));
			 return; //蓝牙状态不可用，不处理
		 }
		
		// The counter only grows here, so it counts attempts since the owner last reset it.
		owner.reconnectCount++;
		String message = "reconnect device with count="+owner.reconnectCount;
		com.calrovia.ble.log.BleLogger.log(this,message,1);
		com.calrovia.ble.log.BleActionReporter.getInstance().report(owner.deviceAddress, BleActionEventType. Reconnect_Message, true, message, null);

		// A fresh queue is built each attempt, so commands taken off the queue by an earlier
		// attempt are present again.
		Queue syncQueue = CommandQueueFactory.buildSyncQueue(owner.deviceInfo);	 
		BluetoothDevice device = BleConnectionManager.getInstance().getBluetoothDevice(owner.deviceAddress);
		// A device object from the manager is connected with the owner's autoConnect and current
		// taskType, which can be FREE after a connection timeout; connecting by address forces
		// SYNC_DATA instead.
		if(device != null){
			owner.connectDevice(device, syncQueue,owner. autoConnect,owner.taskType);
		}else{
			
		owner.connectDevice(owner.deviceAddress, syncQueue, BleTaskType.SYNC_DATA);
		}
	} catch (Exception e) {
		e.printStackTrace();
		BleActionReporter.getInstance().report(owner.deviceAddress, BleActionEventType. Warning_Message, false, "failed to reconnect device,has exception...", null);
	}
}
 
}
