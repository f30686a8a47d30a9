/*
 * Runs one stability check on the shared manager and settles the connection status from the
 * devices it tracks. If any key in retryCounts maps to a pedometer worker that is currently
 * connected, the status becomes CONNECTION_STABLE. Otherwise it sends a Connect_Failure log and
 * sets CONNECTION_UNSTABLE_2.
 */
package com.calrovia.ble.connection;

import com.calrovia.ble.bean.constant.ConnectionStableStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.pedometer.DeviceManager;
import com.calrovia.ble.pedometer.PedometerWorker;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ConnectionStabilityChecker implements Runnable {

    final ConnectionStabilityManager center;

    ConnectionStabilityChecker(ConnectionStabilityManager connectionStabilityManager) {
        this.center = connectionStabilityManager;
    }

    @Override
    public void run() {
        // Cleared before any early return, so the flag is false after every run.
        center.timerStarted = false;
        // When the device manager isn't working or Bluetooth is off, the check ends with no log
        // and no status change.
        if (!DeviceManager.getInstance().isWorking())
            return;
        if (!BleConnectionManager.getInstance().isBluetoothEnabled())
            return;

        if (center.retryCounts != null && center.retryCounts.size() > 0) {
            // One connected pedometer among the keys is enough. A null or empty map falls through
            // to the unstable result.
            for (String key : center.retryCounts.keySet()) {
                BaseDeviceWorker worker = DeviceManager.getInstance().getWorker(key);
                if (worker != null && worker instanceof PedometerWorker && DeviceConnectState.CONNECTED_SUCCESS == worker.getConnectState()) {
                    center.setStableStatus(ConnectionStableStatus.CONNECTION_STABLE);
                    return;
                }
            }
        }
        center.sendLog(center.createLog(null, "connection exception...", BleActionEventType.Connect_Failure, null, false));
        center.setStableStatus(ConnectionStableStatus.CONNECTION_UNSTABLE_2);
    }

}
