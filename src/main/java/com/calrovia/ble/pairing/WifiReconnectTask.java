/*
 * Runnable that retries a WiFi configuration connection. With Bluetooth off, it sends a failure
 * directive, reports CONFIG_FAILURE with code 23 and cancels the link. Otherwise it resets the
 * task type to FREE, counts and logs the attempt, and reconnects with a newly built configuration
 * queue.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DeviceConfigState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.protocol.CommandQueueFactory;

import java.util.Queue;

/**
 * defines the reconnect timer task
 */

class WifiReconnectTask implements Runnable {

    WifiReconnectTask(DeviceConfigWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        if (!BleConnectionManager.getInstance().isBluetoothOn()) {
            worker.handleCommand(worker.buildDirective(worker.address, "failed to reconnect device,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            worker.notifyConfigResult(worker.deviceInfo, DeviceConfigState.CONFIG_FAILURE, 23);
            // Unlike the pairing retry, a Bluetooth failure here also ends the link with CANCEL.
            worker.handleDisconnect(DisconnectStatus.CANCEL);
            return;
        }
        //reset task
        worker.taskType = BleTaskType.FREE;
        // Counted before the message is built, so the logged number includes this attempt.
        worker.reconnectCount++;
        String message = "reconnect device with count=" + worker.reconnectCount;
        worker.handleCommand(worker.buildDirective(worker.address, message, BleActionEventType.Reconnect_Message, null, true));
        // The queue is rebuilt from the stored SSID and device address, so each retry sends the
        // configuration commands again.
        Queue queue = CommandQueueFactory.buildWifiConfigQueue(worker.wifiSsid, worker.deviceAddress);
        // Connecting with CONFIG_WIFI_PASSWORD sets the task type that WifiConfigListener checks
        // before retrying after a disconnect.
        worker.connectDevice(worker.address, queue, BleTaskType.CONFIG_WIFI_PASSWORD);

    }

    final DeviceConfigWorker worker;

}
