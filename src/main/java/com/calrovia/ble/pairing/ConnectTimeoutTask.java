/*
 * Runs when pairing does not finish in time. With Bluetooth off it only ends pairing as
 * FAILED_BLUETOOTH_CLOSE. Otherwise it ends pairing as TIMEOUT, cancels the session's pending
 * tasks and disconnects with CANCEL status.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.manager.BleConnectionManager;

class ConnectTimeoutTask implements Runnable {
    final DevicePairWorker session;

    ConnectTimeoutTask(DevicePairWorker session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            session.onPairingFinished(session.deviceInfo, OperationResult.FAILED_BLUETOOTH_CLOSE);
            return;
        }
        session.onPairingFinished(session.deviceInfo, OperationResult.TIMEOUT);
        session.cancelPendingTasks();
        session.disconnectDevice(DisconnectStatus.CANCEL);
    }
}
