/*
 * Worker-looper handler. For arg1 == 1 under the UPGRADE protocol, it takes the first frame out of
 * hexFrames and writes it to the DFU packet characteristic. Every other message is ignored.
 */
package com.calrovia.ble.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.protocol.ProtocolConstants;

class UpgradeMessageHandler extends Handler {
    final FirmwareUpgrader upgradeManager;

    public UpgradeMessageHandler(FirmwareUpgrader manager, Looper workerLooper) {
        super(workerLooper);
        this.upgradeManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) return;
        if (1 == msg.arg1) {
            if (upgradeManager.protocolType == ProtocolType.UPGRADE) {
                // Each message consumes exactly one frame from the front, so frames go out in list
                // order.
                upgradeManager.sendCommand(upgradeManager.hexFrames.remove(0), ProtocolConstants.DEVICE_DFU_PACKET_UUID, 1);
            }
        }

    }
}
