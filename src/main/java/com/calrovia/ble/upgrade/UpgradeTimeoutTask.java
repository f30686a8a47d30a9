/*
 * Connect-timeout runnable. If connectPending is still set when it runs, it drops any queued
 * retry, clears the flag, reports the timeout, fails with code 21 and cancels.
 * onServicesDiscovered clears the flag and removes this task, so a timely connection is left
 * alone.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class UpgradeTimeoutTask implements Runnable {
    final FirmwareUpgrader upgradeManager;

    UpgradeTimeoutTask(FirmwareUpgrader manager) {
        this.upgradeManager = manager;
    }

    @Override
    public void run() {
        //如果超时的时候还处于连接状态中，进行超时判断
        if (upgradeManager.connectPending) {
            //移除重连任务
            upgradeManager.workerHandler.removeCallbacks(upgradeManager.retryTask);
            upgradeManager.connectPending = false;
            upgradeManager.reportEvent(upgradeManager.buildEvent(upgradeManager.deviceAddress, "connect time out,cancel upgrade processing....", BleActionEventType.Connect_Timeout, null, true));
            upgradeManager.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 21);
            upgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
        }
    }
}
