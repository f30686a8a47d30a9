/*
 * Connect-timeout runnable. If connectPending is still true when it runs, it drops any queued
 * reconnect, clears the flag, reports the timeout, fails with code 21 and cancels.
 * onServicesDiscovered clears the flag and removes this task, so a connection that completed in
 * time is left alone.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ApolloTimeoutTask implements Runnable {
    final ApolloUpgrader apolloUpgradeManager;

    ApolloTimeoutTask(ApolloUpgrader manager) {
        this.apolloUpgradeManager = manager;
    }

    @Override
    public void run() {
        //如果超时的时候还处于连接状态中，进行超时判断
        if (apolloUpgradeManager.connectPending) {
            //移除重连任务
            apolloUpgradeManager.workerHandler.removeCallbacks(apolloUpgradeManager.reconnectTask);
            apolloUpgradeManager.connectPending = false;
            apolloUpgradeManager.reportEvent(apolloUpgradeManager.buildEvent(apolloUpgradeManager.deviceAddress, "connect time out,cancel upgrade processing....", BleActionEventType.Connect_Timeout, null, true));
            apolloUpgradeManager.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 21);
            apolloUpgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
        }
    }
}
