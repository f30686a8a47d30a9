/*
 * Relays upgrade events from the upgrade worker to the PedometerWorker's listener. On a final
 * status (failure or success) it first clears the upgrade file and progress, stores the status
 * and, if an upgrade was pending, reconnects. Every status change and progress value is then
 * passed to upgradeListener when one is set.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.OnDeviceUpgradeListener;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class UpgradeForwarder implements OnDeviceUpgradeListener{
	
	final PedometerWorker parent;
	UpgradeForwarder(PedometerWorker parent){
		this.parent = parent;
	}
	@Override
	public void onDeviceUpdradeStateChange(
			String macAddress, DeviceUpgradeStatus status,
			int progress) {
		if(DeviceUpgradeStatus.UPGRADE_FAILURE == status
				|| DeviceUpgradeStatus.UPGRADE_SUCCESS == status){
			String desc = "upgrade status change from upgrade worker >> " + status;
        	parent.handleSportsMode(parent.buildEvent(parent.address,desc, BleActionEventType.Upgrade_Message, null, true));
			parent.upgradeFile = null;
			parent.upgradeStatus = status;
			parent.upgradeProgress = 0;
			// The flag is cleared before reconnecting, so a repeated final status does not
			// reconnect a second time.
			if(parent.upgradePending){
				parent.upgradePending =false;
				parent.reconnect();
			}
		}
		if(parent.upgradeListener!= null){
			parent.upgradeListener.onDeviceUpdradeStateChange(macAddress,status, progress);
		}
	}
	@Override
	public void onDeviceUpgradeProcess(int progress) {
		if(parent.upgradeListener!=null)
			parent.upgradeListener.onDeviceUpgradeProcess(progress);
	}
	
}
