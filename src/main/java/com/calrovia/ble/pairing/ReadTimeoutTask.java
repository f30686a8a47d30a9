/*
 * Runs when a characteristic read times out: it marks the owner's read state as failed and logs
 * the timeout. If Bluetooth is still on, it ends the connection with a CANCEL disconnect. If
 * Bluetooth is off, it logs a warning and returns without disconnecting.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;

class ReadTimeoutTask implements Runnable
{
	final PedometerConnection owner;
	ReadTimeoutTask(PedometerConnection owner){
		this.owner=owner;
	}
	@Override
	public void run()
	{
		owner.updateReadState(false, "on read character timesout");
		String info = "failed to read character,times out....";
		owner.logMessage(owner.createActionEvent(owner.deviceMacAddress, info, BleActionEventType.Read_Character, null, false));
		// With the adapter off, no disconnect is attempted here; the task only logs.
		if (!BleConnectionManager.getInstance().isBluetoothEnabled())
		{
			info = "unhandle read character request,bluetooth status error..";
			owner.logMessage(owner.createActionEvent(owner.deviceMacAddress, info, BleActionEventType.Warning_Message, null, false));
			return;
		}
		owner.handleDisconnect(DisconnectStatus.CANCEL);
	}
}
