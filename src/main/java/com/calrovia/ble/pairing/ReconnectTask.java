/*
 * Reconnect step for a PedometerConnection. If Bluetooth is off, it logs and disconnects with
 * CANCEL and code 5. Otherwise it frees the working status and counts the attempt, then builds a
 * new pair command queue from the device info and connects to the same MAC address as a
 * PAIR_DEVICE task.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.protocol.CommandQueueFactory;
import com.calrovia.ble.gatt.BleTaskType;

import java.util.Queue;

class ReconnectTask implements Runnable
{
	final PedometerConnection owner;
	ReconnectTask(PedometerConnection owner){
		this.owner=owner;
	}
	@Override
	public void run()
	{
		if (!BleConnectionManager.getInstance().isBluetoothEnabled())
		{
			String info = "failed to reconnect device,bluetooth status error..";
			owner.logMessage(owner.createActionEvent(owner.deviceMacAddress, info, BleActionEventType.Reconnect_Message, null, false));
			owner.handleDisconnectWithCode(DisconnectStatus.CANCEL, 5);
			return;
		}
		// Status is set to FREE before connectDevice is called, so a stale status from the failed
		// attempt is not left in place.
		owner.workingStatus = BleTaskType.FREE;
		// The count is raised before logging, so the first retry logs count=1.
		owner.reconnectCount += 1;
		String info = "reconnect device with count=" + owner.reconnectCount;
		owner.logMessage(owner.createActionEvent(owner.deviceMacAddress, info, BleActionEventType.Reconnect_Message, null, true));
		// A new pair queue is built for each attempt so the command sequence starts again from the
		// beginning.
		Queue queue = CommandQueueFactory.createPairQueue(owner.deviceInfo);
		owner.connectDevice(owner.deviceMacAddress, queue, BleTaskType.PAIR_DEVICE);
	}

}
