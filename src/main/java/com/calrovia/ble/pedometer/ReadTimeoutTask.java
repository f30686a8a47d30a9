/*
 * Runs when a characteristic read times out: it aborts the owner's current operation and reports
 * the failure. If Bluetooth is still enabled it ends the connection through disconnectCleanup with
 * CANCEL; if not, it reports a warning and skips cleanup.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ReadTimeoutTask implements Runnable { 
final PedometerProtocol owner;
ReadTimeoutTask(PedometerProtocol owner){
	this.owner = owner;
}
 @Override
 public void run() {
	 owner.abortOperation(false, "on read character timesout"); 
	 owner.sendActionReport(owner.buildActionReport(owner.deviceAddress, "failed to read character,times out....",BleActionEventType.Read_Character,null,false));
	//判断是否有蓝牙
 	if(!BleConnectionManager.getInstance().isBluetoothEnabled()){
		 owner.sendActionReport(owner.buildActionReport(owner.deviceAddress, "unhandle read character request,bluetooth status error..",BleActionEventType.Warning_Message,null,false));
 		return;
 	}
 	
	 owner.disconnectCleanup(DisconnectStatus.CANCEL);
 }
}
