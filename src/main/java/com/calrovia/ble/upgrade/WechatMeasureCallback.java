/*
 * Forwards measurement strings from MeasureDataCallback to FirmwareUpgrader.handleMeasureData and
 * does not use the mac argument. Null or empty data is only logged and then dropped.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.protocol.MeasureDataCallback;

class WechatMeasureCallback extends MeasureDataCallback {

    final FirmwareUpgrader firmwareUpgrader;

    WechatMeasureCallback(FirmwareUpgrader firmwareUpgrader) {
        this.firmwareUpgrader = firmwareUpgrader;
    }

    @Override
    public void onMeasureData(String mac, String data) {
        if (data == null || data.length() == 0) {
            BleLogger.log(this, "Error,failed to receive wechat protocol measure data...." + data, 1);
            return;
        }
        firmwareUpgrader.handleMeasureData(data);
    }
}
