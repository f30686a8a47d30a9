/*
 * Handles a connection attempt that has run too long. If the worker is still connecting, it
 * cancels any pending retry, logs the timeout, marks the upgrade failed with code 21 and
 * disconnects with CANCEL.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;

/**
 * 连接超时的处理
 */
class ConnectTimeoutTask implements Runnable {

    final  UpgradeWorker manager;

    ConnectTimeoutTask(UpgradeWorker managers){
        manager=managers;
    }


    @Override
    public void run() {
        // The service-discovery callback clears this flag, so the task does nothing once services
        // have been found.
        if (manager.connecting) {
            manager.workerHandler.removeCallbacks(manager.retryTask);
            manager.connecting = false;
            manager.sendPacket(manager.createLogPacket(manager.deviceAddress,
                    "connect time out,cancel upgrade processing....", BleActionEventType.Connect_Timeout, null, true));
            UpgradeWorker.updateStatus(manager, DeviceUpgradeStatus.UPGRADE_FAILURE, 21);
            manager.disconnectWithStatus(DisconnectStatus.CANCEL);
        }
    }
}
