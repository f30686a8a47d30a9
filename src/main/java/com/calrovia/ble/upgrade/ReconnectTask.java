/*
 * Makes one reconnect attempt for the upgrade worker. With Bluetooth off it logs, fails the
 * upgrade with code 23 and disconnects. Otherwise it increments and logs the reconnect counter,
 * then chooses the connect call from the upgrade status. CONNECT_UPGRADE_MODE_DEVICE reconnects by
 * address for the UPGRADE_DEVICE task. CONNECT_DEVICE prefers the system's BluetoothDevice and
 * falls back to the address, both for ENTER_UPGRADE_MODE. Any other status only logs the attempt.
 */
package com.calrovia.ble.upgrade;

import android.bluetooth.BluetoothDevice;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.report.bean.BleActionEventType;

/**
 * 重连
 */
class ReconnectTask implements Runnable {

    final  UpgradeWorker manager;

    ReconnectTask(UpgradeWorker managers){
        manager=managers;
    }

    @Override
    public void run() {
        boolean isOpen = BleConnectionManager.getInstance().isBluetoothEnabled();
        if (!isOpen) {
            manager.sendPacket(manager.createLogPacket(manager.deviceAddress,
                    "no permission to reconnect upgrade device,ble status error...", BleActionEventType.Upgrade_Message, null, true));
            UpgradeWorker.updateStatus(manager, DeviceUpgradeStatus.UPGRADE_FAILURE, 23);
            manager.disconnectWithStatus(DisconnectStatus.CANCEL);
            return;
        }
        // The counter goes up before the status check, so an attempt is counted even when neither
        // branch connects.
        manager.reconnectCount++;
        String msg = "reconnect upgrade device with count=" + manager.reconnectCount;

        manager.sendPacket(manager.createLogPacket(manager.deviceAddress, msg, BleActionEventType.Reconnect_Message, null, true));
        if (DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE == manager.upgradeStatus) {
            // The task type is reset to FREE before each connect; the new task type is passed as
            // the last argument.
            manager.taskType = BleTaskType.FREE;
            manager.connectByAddress(manager.deviceAddress, manager.protocolQueue, manager.connectListener, BleTaskType.UPGRADE_DEVICE);
        } else if (DeviceUpgradeStatus.CONNECT_DEVICE == manager.upgradeStatus) {
            manager.taskType = BleTaskType.FREE;
            // 从系统获取蓝牙设备
            BluetoothDevice d = BleConnectionManager.getInstance().getBluetoothDevice(manager.deviceAddress);
            if (d != null) {
                manager.connectDevice(d, manager.protocolQueue, manager.connectListener, BleTaskType.ENTER_UPGRADE_MODE);
            } else {
                manager.connectByAddress(manager.deviceAddress, manager.protocolQueue, manager.connectListener, BleTaskType.ENTER_UPGRADE_MODE);
            }
        }
    }
}
