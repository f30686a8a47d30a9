/*
 * Runnable that ApolloConnectionListener posts on the worker handler 5000 ms after a retryable
 * unexpected disconnect. If Bluetooth is off, it fails the upgrade with code 23 and cancels.
 * Otherwise it increments and reports the attempt count. Only while the status is CONNECT_DEVICE
 * does it reconnect, using a new firmware-upgrade service queue and the upgrader's gatt listener.
 * In other statuses the count still rises but no connection is made.
 */
package com.calrovia.ble.upgrade;

import android.bluetooth.BluetoothDevice;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ServiceQueueBuilder;

import java.util.Queue;
import java.util.UUID;

class ApolloReconnectTask implements Runnable {
    final ApolloUpgrader apolloUpgradeManager;

    ApolloReconnectTask(ApolloUpgrader manager) {
        this.apolloUpgradeManager = manager;
    }

    @Override
    public void run() {
        //如果蓝牙功能无法使用，直接返回
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            apolloUpgradeManager.reportEvent(apolloUpgradeManager.buildEvent(apolloUpgradeManager.deviceAddress, "no permission to reconnect upgrade device,ble status error...", BleActionEventType.Upgrade_Message, null, true));
            apolloUpgradeManager.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 23);
            apolloUpgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
            return;
        }


        //重连累加
        apolloUpgradeManager.reconnectCount++;
        String message = "reconnect upgrade device with count=" + apolloUpgradeManager.reconnectCount;
        apolloUpgradeManager.reportEvent(apolloUpgradeManager.buildEvent(apolloUpgradeManager.deviceAddress, message, BleActionEventType.Reconnect_Message, null, true));

        if (DeviceUpgradeStatus.CONNECT_DEVICE == apolloUpgradeManager.upgradeStatus) {
            // taskType is reset to FREE before the connect call, which passes UPGRADE_DEVICE as
            // the new task type.
            apolloUpgradeManager.taskType = BleTaskType.FREE;
            Queue<UUID> queue = ServiceQueueBuilder.buildFirmwareUpgradeQueue();
            BluetoothDevice device = BleConnectionManager.getInstance().getBluetoothDevice(apolloUpgradeManager.deviceAddress);
            // A known BluetoothDevice is used when the lookup finds one; when it returns null, the
            // connection is made by address instead.
            if (device != null) {
                apolloUpgradeManager.connectDevice(device, queue, apolloUpgradeManager.gattListener, BleTaskType.UPGRADE_DEVICE);
            } else {
                apolloUpgradeManager.connectByAddress(apolloUpgradeManager.deviceAddress, queue, apolloUpgradeManager.gattListener, BleTaskType.UPGRADE_DEVICE);
            }
        }

    }
}
