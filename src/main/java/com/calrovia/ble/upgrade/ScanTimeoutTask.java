/*
 * Connects scan events to UpgradeManager during firmware upgrades. Each scan result with a
 * non-null address goes to handleScanResult. When the scan times out, every pending device without
 * a connected session is logged and reported as an upgrade failure, then released. It reads the
 * manager's deviceListeners map directly, so that MAC-to-listener map is the shared state that
 * decides which devices are still pending.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.OnDeviceUpgradeListener;
import com.calrovia.ble.bean.BleScanResults;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.gatt.GattSessionHandler;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.scan.ScanCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ScanTimeoutTask extends ScanCallback {
    final UpgradeManager upgradeManager;

    ScanTimeoutTask(UpgradeManager upgradeManager) {
        super();
        this.upgradeManager = upgradeManager;
    }

    @Override
    public void onScanResult(BleScanResults results) {
        // Results without an address are dropped, because devices are keyed by MAC.
        if (results == null || results.getAddress() == null) {
            return;
        }
        upgradeManager.handleScanResult(results);
    }

    @Override
    public void onTimeout() {
        if (upgradeManager.deviceListeners == null || upgradeManager.deviceListeners.size() == 0) {
            return;
        }
        Set<String> macs = upgradeManager.deviceListeners.keySet();
        // Failed MACs are collected here and released only after the loop, so release calls never
        // run while the live keySet view is being iterated.
        List<String> timeOutMacs = new ArrayList<>();
        Iterator<String> iterator = macs.iterator();
        // Fail every pending upgrade whose device was not found and connected in time
        while (iterator.hasNext()) {
            String mac = iterator.next();
            GattSessionHandler sessionHandler = upgradeManager.getSession(mac);
            // Only a session in CONNECTED_SUCCESS spares a device; a missing session or any other
            // state counts as timed out.
            if (sessionHandler != null && DeviceConnectState.CONNECTED_SUCCESS == sessionHandler.getConnectState()) {
                continue;
            }
            OnDeviceUpgradeListener onDeviceUpgradeListener = upgradeManager.deviceListeners.get(mac);
            if (onDeviceUpgradeListener == null) {
                continue;
            }
            upgradeManager.reportLog(upgradeManager.createLog(mac, "failed to upgrade device,scan timeout...", BleActionEventType.Upgrade_Message, null, true));
            upgradeManager.notifyUpgradeStatus(mac, DeviceUpgradeStatus.UPGRADE_FAILURE, 15);
            timeOutMacs.add(mac);
        }
        if (timeOutMacs.size() > 0) {
            for (String mac : timeOutMacs) {
                upgradeManager.releaseDevice(mac);
                upgradeManager.releaseListener(mac);
            }
        }
    }
}
