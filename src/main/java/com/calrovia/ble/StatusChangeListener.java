/*
 * Passes status changes from pairing and upgrade senders on to LsBleManager, each with its own
 * reason string. A pairing change also notifies the scan singleton. A null sender and any other
 * sender type are ignored.
 */
package com.calrovia.ble;

import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.pairing.PairingManager;
import com.calrovia.ble.upgrade.UpgradeManager;
import com.calrovia.ble.scan.ScanManager;
import com.calrovia.ble.status.BaseCenter;
import com.calrovia.ble.status.ManagerStatusListener;

class StatusChangeListener implements ManagerStatusListener {
    final LsBleManager manager;

    StatusChangeListener(LsBleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStatusChanged(BaseCenter sender, ManagerStatus status) {
        if (sender == null) {
            return;
        }
        if (sender instanceof PairingManager) {
            this.manager.setManagerStatus(status, "on status change from pair centre");
            // Runs only for pairing senders and comes after setManagerStatus.
            ScanManager.getInstance().onPairStatusChanged();
        } else if (sender instanceof UpgradeManager) {
            this.manager.setManagerStatus(status, "on status change from upgrade centre");
        }
    }
}
