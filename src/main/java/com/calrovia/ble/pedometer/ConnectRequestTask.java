/*
 * Runnable that restarts a connection attempt for a PushMessageWorker. If Bluetooth is off, it
 * dispatches a Reconnect_Message directive and stops. Otherwise it resets the connection, cancels
 * any pending connect timeout, marks the task FREE and schedules the worker's connectTimeoutTask.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ConnectRequestTask implements  Runnable {
    final  PushMessageWorker connection;
    ConnectRequestTask(PushMessageWorker connection){
        this.connection = connection;
    }
    @Override
    public void run() {
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            this.connection.dispatchDirective(this.connection.createDirective(this.connection.deviceAddress, "unhandle connection request,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            return;
        }
        this.connection.resetConnection();
        this.connection.cancelConnectTimeout();
        this.connection.taskState = BleTaskType.FREE;
        // The delay is 5 * 1000 = 5000 ms.
        this.connection.messageHandler.postDelayed(connection.connectTimeoutTask, 5 * 1000);
    }
}
