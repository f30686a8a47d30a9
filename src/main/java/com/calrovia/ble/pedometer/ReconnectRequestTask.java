/*
 * Runnable that retries a PushMessageWorker's connection. With Bluetooth off, it dispatches a
 * Reconnect_Message directive and returns without counting the attempt. Otherwise it increments
 * failureCount, logs and reports the attempt, and builds a fresh protocol queue from deviceInfo.
 * When pendingConnect is set, it reconnects through the stored bluetoothDevice with the current
 * task state; otherwise it reconnects by address as a SYNC_DATA task.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.CommandQueueFactory;

import java.util.Queue;

class ReconnectRequestTask implements  Runnable {

    final PushMessageWorker connection;


    ReconnectRequestTask(PushMessageWorker connection){
        this.connection = connection;
    }

    @Override
    public void run() {

        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            this.connection.dispatchDirective(this.connection.createDirective(this.connection.deviceAddress, "failed to reconnect device,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            return;
        }
        // The count rises before the attempt, so the first retry logs count=1.
        this.connection.failureCount++;
        String logContent = "reconnect device with count=" + this.connection.failureCount;
        BleLogger.log(this, logContent, 1);
        BleActionReporter.getInstance().report(this.connection.deviceAddress, BleActionEventType.Reconnect_Message, true, logContent, null);
        Queue protocolQueue = CommandQueueFactory.buildQueueForDevice(this.connection.deviceInfo);
        if (this.connection.pendingConnect) {
            this.connection.connect(this.connection.bluetoothDevice, protocolQueue, this.connection.autoReconnect, this.connection.taskState);
        } else {
            this.connection.connectByAddress(this.connection.deviceAddress, protocolQueue, BleTaskType.SYNC_DATA);
        }
    }
}
