/*
 * Runnable that fails a WiFi configuration. With Bluetooth on, it reports CONFIG_FAILURE with code
 * 21, clears the pending request and disconnects with CANCEL. With Bluetooth off, it only sends a
 * Reconnect_Message directive and reports no result.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DeviceConfigState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;

class WifiConnectTimeoutTask implements Runnable {
    WifiConnectTimeoutTask(DeviceConfigWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        if (!BleConnectionManager.getInstance().isBluetoothOn()) {
            worker.handleCommand(worker.buildDirective(worker.address, "unhandle connection request,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            return;
        }

        // The failure is reported before the pending request is cleared and the link cancelled.
        worker.notifyConfigResult(worker.deviceInfo, DeviceConfigState.CONFIG_FAILURE, 21);
        //clear cache data.
        worker.clearPendingRequest();
        worker.handleDisconnect(DisconnectStatus.CANCEL);

    }

    final DeviceConfigWorker worker;

}
