/*
 * Runs on the worker's looper. A message whose arg1 is 1 under the UPGRADE protocol removes the
 * first remaining firmware frame and writes it to the DFU packet characteristic with index 1; all
 * other messages are ignored.
 */
package com.calrovia.ble.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.protocol.ProtocolConstants;

/**
 * Thread Handler
 */
class UpgradeHandler extends Handler {

    final  UpgradeWorker manager;
    public UpgradeHandler(UpgradeWorker managers,Looper looper){
        super(looper);
        this.manager=managers;
    }

    /**
     * 处理固件数据包的写入消息
     */
    @Override
    public void handleMessage(Message msg) {
        if (null == msg) return;
        if (1 == msg.arg1) {
            if (manager.protocolType == ProtocolType.UPGRADE) {
                // Taking index 0 sends the frames in list order, each exactly once.
                byte[] frame = manager.hexFrames.remove(0);
                int index = 1;
                UpgradeWorker.writeData(manager, frame, ProtocolConstants.DEVICE_DFU_PACKET_UUID, index);
            }
        }
    }
}
