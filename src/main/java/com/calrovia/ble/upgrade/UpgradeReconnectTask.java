/*
 * Retry runnable posted 5000 ms after a retryable unexpected disconnect. With Bluetooth off it
 * fails with code 23 and cancels. Otherwise it increments and reports the attempt count and
 * reconnects according to the upgrade status. CONNECT_UPGRADE_MODE_DEVICE connects by address as
 * UPGRADE_DEVICE. CONNECT_DEVICE connects as ENTER_UPGRADE_MODE. Any other status makes no
 * connection.
 */
package com.calrovia.ble.upgrade;

import android.bluetooth.BluetoothDevice;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class UpgradeReconnectTask implements Runnable {
    final FirmwareUpgrader upgradeManager;

    UpgradeReconnectTask(FirmwareUpgrader manager) {
        this.upgradeManager = manager;
    }

    @Override
    public void run() {
        //如果蓝牙功能无法使用，直接返回
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            upgradeManager.reportEvent(upgradeManager.buildEvent(upgradeManager.deviceAddress, "no permission to reconnect upgrade device,ble status error...", BleActionEventType.Upgrade_Message, null, true));
            upgradeManager.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 23);
            upgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
            return;
        }
        //重连累加
        upgradeManager.reconnectCount++;
        String message = "reconnect upgrade device with count=" + upgradeManager.reconnectCount;
        upgradeManager.reportEvent(upgradeManager.buildEvent(upgradeManager.deviceAddress, message, BleActionEventType.Reconnect_Message, null, true));
        // Both branches reset taskType to FREE and reuse protocolQueue and stateCallback; they
        // differ only in the task type passed, which depends on the phase.
        if (DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE == upgradeManager.upgradeStatus) {
            upgradeManager.taskType = BleTaskType.FREE;
            upgradeManager.connectByAddress(upgradeManager.connectAddress, upgradeManager.protocolQueue, upgradeManager.stateCallback, BleTaskType.UPGRADE_DEVICE);
        } else if (DeviceUpgradeStatus.CONNECT_DEVICE == upgradeManager.upgradeStatus) {
            upgradeManager.taskType = BleTaskType.FREE;
            BluetoothDevice bluetoothDevice = BleConnectionManager.getInstance().getBluetoothDevice(upgradeManager.deviceAddress);
            // A known BluetoothDevice is used when the lookup by deviceAddress finds one; when it
            // returns null, the connection is made by connectAddress instead.
            if (bluetoothDevice != null) {
                upgradeManager.connectDevice(bluetoothDevice, upgradeManager.protocolQueue, upgradeManager.stateCallback, BleTaskType.ENTER_UPGRADE_MODE);
            } else {
                upgradeManager.connectByAddress(upgradeManager.connectAddress, upgradeManager.protocolQueue, upgradeManager.stateCallback, BleTaskType.ENTER_UPGRADE_MODE);
            }
        }
    }
}
