/*
 * Takes the result of parsing a firmware upgrade file and writes it into FirmwareUpgrader's shared
 * fields. A non-empty data list counts as success: the image data, size and checksum are stored.
 * If the upgrader is currently on the image size command, that command is run again now that its
 * inputs exist. A null or empty list counts as failure whatever the other arguments hold: the
 * error is reported, the upgrade is marked failed and the connection is cancelled.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.device.upgrade.parser.UpgradeFileParseListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import java.util.List;

class UpgradeParseCallback implements UpgradeFileParseListener {

    final FirmwareUpgrader firmwareUpgrader;

    UpgradeParseCallback(FirmwareUpgrader firmwareUpgrader) {
        this.firmwareUpgrader = firmwareUpgrader;
    }

    @Override
    public void onFileParsed(int imageSize, List list, int imageChecksum, byte[] buffer, String errorMessage) {
        if (list != null && list.size() != 0) {
            String message = "success to parse upgrade file : " + imageSize;
            BleActionReporter.getInstance().report(firmwareUpgrader.deviceMac, BleActionEventType.Upgrade_Message, true, message, null);
            // Success is judged by the list alone; imageSize and the checksum are stored without
            // checks.
            firmwareUpgrader.imageDataList = list;
            firmwareUpgrader.imageSize = imageSize;
            firmwareUpgrader.imageChecksum = imageChecksum;
            // The image size command was waiting for the parsed file
            if (firmwareUpgrader.currentDirective == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
                firmwareUpgrader.executeDirective(firmwareUpgrader.currentDirective);
            }
        } else {
            String message2 = "failed to parse upgrade file,has exception >> " + errorMessage;
            BleActionReporter.getInstance().report(firmwareUpgrader.deviceMac, BleActionEventType.Program_Exception, true, message2, null);
            // The failure status goes out before the disconnect is requested.
            firmwareUpgrader.notifyUpgradeStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
            firmwareUpgrader.disconnect(DisconnectStatus.CANCEL);
        }
    }
}
