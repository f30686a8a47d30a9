/*
 * Runnable that fails a characteristic read that got no answer in time. It completes the read as
 * failed and reports it, and if Bluetooth is enabled it also sends the worker's next pending
 * packet. In both branches the read listener gets one failure callback with null bytes and -1
 * values, and is then cleared so it is not called again.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ReadTimeoutTask2 implements Runnable{

	final PedometerWorker parent;
	ReadTimeoutTask2(PedometerWorker parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.completeRead(false, "on read character timesout");
		String message = "failed to read character,times out....";
		parent.handleSportsMode(parent.buildEvent(parent.address,message, BleActionEventType.Read_Character, null, false));
        // The pending packet is resent only when the adapter is on. Otherwise only a warning is
        // reported.
        if(BleConnectionManager.getInstance().isEnabled()){
        	parent.sendPendingPacket(parent.getCurrentPacket());
        	if(parent.readListener!=null){
        		parent.readListener.onDeviceVoltageValue(null,-1,-1);
        		parent.readListener =null;
        	}
        }else{
        	message =  "unhandle read character request,bluetooth status error..";
        	parent.handleSportsMode(parent.buildEvent(parent.address,message, BleActionEventType.Warning_Message, null, false));
    		if(parent.readListener!=null){
        		parent.readListener.onDeviceVoltageValue(null,-1,-1);
        		parent.readListener =null;
        	}
        }
	}
}
