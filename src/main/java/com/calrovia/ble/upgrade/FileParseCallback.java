/*
 * Receives the result of parsing a firmware upgrade file. A non-empty frame list is stored on the
 * shared worker with the image size and frame count. If the flow is waiting at
 * WRITE_IMAGE_SIZE_COMMAND, that step is resumed. A null or empty list reports the parser's
 * message, fails the upgrade with code 2 and disconnects with CANCEL.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.device.upgrade.file.UpgradeFileParseListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;

import java.util.List;

/**
 * 设备固件升级文件解析回调
 */
class FileParseCallback implements UpgradeFileParseListener {

    final  UpgradeWorker manager;

    FileParseCallback(UpgradeWorker managers){
        manager=managers;
    }

    @Override
    public void onFileParsed(int imageSize, List<byte[]> hexFrames, int frameSize, byte[] packet, String message) {
        // A null list and an empty list are both treated as a parse failure, so no frames are
        // stored for later writes.
        if (hexFrames != null && hexFrames.size() != 0) {
            String message_notify = "success to parse upgrade file : " + imageSize;
            BleActionReporter.getInstance().report(manager.address, BleActionEventType.Upgrade_Message, true, message_notify, null);
            manager.hexFrames = hexFrames;
            manager.imageSize = imageSize;
            manager.frameCount = frameSize;
            // The step is resumed only when the current flow is the image-size write. At any other
            // step the parsed data is just kept on the worker.
            if (manager.currentFlow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
                UpgradeWorker.handleWorkingFlow(manager, manager.currentFlow);
            }

        } else {
            String message_failed = "failed to parse upgrade file,has exception >> " + message;
            BleActionReporter.getInstance().report(manager.address, BleActionEventType.Program_Exception, true, message_failed, null);
            UpgradeWorker.updateStatus(manager, DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
            manager.disconnectWithStatus(DisconnectStatus.CANCEL);
        }
    }
}
