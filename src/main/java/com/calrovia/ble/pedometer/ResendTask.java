/*
 * Reports a resend warning and passes the head of owner.commandQueue to handleCallbackData again
 * without removing it, so the same command is processed once more.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.log.report.bean.BleActionEventType;

class ResendTask implements Runnable {
final PedometerProtocol owner;
ResendTask(PedometerProtocol owner){
	this.owner = owner;
}
 @Override
 public void run() {
		  owner.sendActionReport(owner.buildResendReport(owner.deviceAddress, "resend write command", BleActionEventType. Warning_Message, null, true));
	    	owner.handleCallbackData((WriteCommand) owner.commandQueue.peek());
}
}
