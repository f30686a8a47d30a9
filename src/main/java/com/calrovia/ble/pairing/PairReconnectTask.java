/*
 * Runnable that retries a pairing connection. With Bluetooth off, it reports the failure through a
 * directive and a pair result of -1, then stops. Otherwise it resets the task type to FREE, counts
 * and logs the attempt, and reconnects with a fresh pair command queue built from the device info.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.protocol.CommandQueueFactory;

import java.util.Queue;

/**
 * defines the reconnect timer task
 */

class PairReconnectTask implements Runnable {

    PairReconnectTask(DevicePairSession pair) {
        this.pair = pair;
    }

    @Override
    public void run() {
        if (!BleConnectionManager.getInstance().isBluetoothOn()) {
            pair.handleCommand(pair.buildDirective(pair.address, "failed to reconnect device,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            pair.notifyPairResult(pair.deviceInfo, -1);
            return;
        }
        //reset task
        pair.taskType = BleTaskType.FREE;

        // Incremented before the message is built, so the logged count includes this attempt.
        pair.reconnectCount++;
        String message = "reconnect device with count=" + pair.reconnectCount;
        pair.handleCommand(pair.buildDirective(pair.address, message, BleActionEventType.Reconnect_Message, null, true));
        Queue queue = CommandQueueFactory.buildPairQueue(pair.deviceInfo);
        // Connecting with PAIR_DEVICE sets the task type that PairListener checks before retrying
        // after a later disconnect.
        pair.connectDevice(pair.address, queue, BleTaskType.PAIR_DEVICE);

    }

    final DevicePairSession pair;

}
