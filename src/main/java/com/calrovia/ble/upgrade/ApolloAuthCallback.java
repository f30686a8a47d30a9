/*
 * Handles login packets from the device for an ApolloUpgrader and reads and writes its fields
 * directly. A first auth response with a valid CRC marks the login as passed. Once notifications
 * are on, it moves the directive pointer past the indicate step and runs the auth-response write.
 * A response with a bad CRC is answered with an encoded reply instead. A later auth update stores
 * the key and marks the link connected. It starts the upgrade-mode write only after the auth write
 * has been acknowledged.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.packet.LoginCallback;
import com.calrovia.ble.packet.model.LoginPacket;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;

class ApolloAuthCallback extends LoginCallback {
    final ApolloUpgrader apolloUpgradeManager;

    ApolloAuthCallback(ApolloUpgrader manager) {
        this.apolloUpgradeManager = manager;
    }

    @Override
    public void onAuthResponse(String macAddress, LoginPacket packet) {
        // A null packet means no usable login data arrived, so the failure is reported and the run
        // is cancelled instead of left waiting.
        if (packet == null) {
            apolloUpgradeManager.reportEvent(apolloUpgradeManager.buildEvent(apolloUpgradeManager.deviceAddress, "failed to upgrade device,login package exception.....", BleActionEventType.Upgrade_Message, null, true));
            apolloUpgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
            return;
        }
        // The packet and key are stored before the CRC check so the key is available to the reply
        // built in the bad-CRC branch.
        apolloUpgradeManager.loginPacket = packet;
        apolloUpgradeManager.authKey = packet.getAuthKey();
        if (packet.isCrcValid()) {
            apolloUpgradeManager.authPassed = true;
            // If notifications are not enabled yet, nothing runs here. The listener's ENABLE_DONE
            // handling continues the flow once it sees authPassed set.
            if (apolloUpgradeManager.notifyEnabled) {
                // Advancing from the indicate step should land on the auth-response write. If the
                // pointer is on any other directive, the run is cancelled.
                if (apolloUpgradeManager.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    apolloUpgradeManager.currentDirective = apolloUpgradeManager.nextDirective();
                }
                if (apolloUpgradeManager.currentDirective == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                    apolloUpgradeManager.executeDirective(apolloUpgradeManager.currentDirective);
                } else {
                    apolloUpgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
                }
            }

        } else {
            BleLogger.log(this, "Error,failed to receive auth request packet...reason crc error", 1);
            // On a CRC error the reply is built from "00" and the key, encoded together with the
            // packet payload, and written to the A5 write characteristic.
            byte[] bytes = PacketBuilder.buildPacket("00", apolloUpgradeManager.authKey);
            String payloadChars = packet.getPayload();
            bytes = apolloUpgradeManager.protocol.encode(payloadChars, bytes, apolloUpgradeManager.authKey);
            apolloUpgradeManager.sendCommand(bytes, ProtocolConstants.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, 2);
        }
    }

    @Override
    public void onAuthUpdate(String macAddress, LoginPacket packet) {
        if (packet == null) {
            return;
        }

        // Once the upgrade protocol is active, further login data is only reported and logged, so
        // it cannot restart the directive sequence.
        if (apolloUpgradeManager.protocolType == ProtocolType.APOLLO_UPGRADE) {//当前处于升级步骤时,忽略其他数据
            String message = "warning,repeat receive measure data from device....." + packet.toString();
            BleActionReporter.getInstance().report(apolloUpgradeManager.connectAddress, BleActionEventType.Upgrade_Message, true, message, null);
            BleLogger.log(this, message, 2);
            return;
        }

        apolloUpgradeManager.authKey = packet.getAuthKey();
        apolloUpgradeManager.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);

        if (apolloUpgradeManager.currentDirective == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
            apolloUpgradeManager.currentDirective = apolloUpgradeManager.nextDirective();
        }
        // authReceived is set only when the listener sees the A5 write acknowledged, so the
        // upgrade-mode write starts here only after that acknowledgement.
        if (apolloUpgradeManager.currentDirective == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE && apolloUpgradeManager.authReceived) {
            //执行下一步操作
            apolloUpgradeManager.executeDirective(apolloUpgradeManager.currentDirective);
        }
    }
}
