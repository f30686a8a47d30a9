/*
 * Handles messages on the worker looper, choosing the action by msg.arg1. For 1, it sends the next
 * packet from packetSource to the DFU write-without-response characteristic, but only while in the
 * APOLLO_UPGRADE protocol. For 2, it passes delayed DFU notification data from the message bundle
 * to handleDfuData. Other values are ignored.
 */
package com.calrovia.ble.upgrade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.protocol.ProtocolConstants;

import java.util.UUID;

class ApolloMessageHandler extends Handler {
    final ApolloUpgrader apolloUpgradeManager;

    public ApolloMessageHandler(ApolloUpgrader manager, Looper workerLooper) {
        super(workerLooper);
        this.apolloUpgradeManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        if (1 == msg.arg1) {
            if (ProtocolType.APOLLO_UPGRADE == apolloUpgradeManager.protocolType) {
                apolloUpgradeManager.sendCommand(apolloUpgradeManager.packetSource.nextPacket(), ProtocolConstants.APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID, 1);
            }
        } else if (2 == msg.arg1) {//延时处理DFU数据
            // The bytes and both UUIDs are read from the keys DataBytes, DataService and
            // DataCharacteristic; a missing key yields null.
            if (msg.getData() != null) {
                Bundle bundle = msg.getData();
                byte[] characterValue = bundle.getByteArray("DataBytes");
                UUID serviceUUID = (UUID) bundle.get("DataService");
                UUID characterUUID = (UUID) bundle.get("DataCharacteristic");
                apolloUpgradeManager.handleDfuData(serviceUUID, characterUUID, characterValue);
            }
        }
    }
}
