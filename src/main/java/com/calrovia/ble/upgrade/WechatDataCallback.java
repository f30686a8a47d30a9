/*
 * Passes non-empty hex measurement data received over the WeChat protocol to the worker's login
 * packet handling. Null or empty data is only logged.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.data.MeasureDataListener;
import com.calrovia.ble.log.BleLogger;

/**
 * 微信协议测量数据的处理
 */
class WechatDataCallback extends MeasureDataListener {


        final  UpgradeWorker manager;

        WechatDataCallback(UpgradeWorker managers){
            manager=managers;
        }


        @Override
        public void onMeasureDataReceived(String mac, String hex) {
            // Both null and empty strings take the logging branch, so login handling only sees
            // data with content.
            if (hex != null && hex.length() != 0) {
                UpgradeWorker.handleLoginPacket(manager, hex);
            } else {
                BleLogger.log(this, "Error,failed to receive wechat protocol measure data...." + hex, 1);
            }
        }


}
