/*
 * Turns GATT events for one pairing session into steps of the session's directive workflow.
 * Service discovery, enabling characteristics, the device-info read and the A6 feature read each
 * end with onWorkFlowComplete(getNextDirective()), so the session decides what runs next. A
 * disconnect during PAIR_DEVICE ends pairing when the current directive is WRITE_DISCONNECT or
 * Bluetooth is off, and otherwise triggers a reconnect. Write callbacks feed the head data package
 * chunk by chunk, and a completed package schedules the session's resend task. Log events keep
 * pushing back the pairing timeout.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.util.BatteryUtil;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.pedometer.DataPackage;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Holds no state besides the session; every effect lands on fields or methods of the
 * DevicePairWorker it was built with.
 */
class BleDeviceCallback implements GattEventListener {
    final DevicePairWorker session;

    BleDeviceCallback(DevicePairWorker session) {
        this.session = session;
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus characterStatus,
                                       boolean isOnCharacterUpdate,
                                       UUID serviceUUID,
                                       UUID characteristicUUID) {
        // Only READ_DONE and ENABLE_DONE advance the workflow; other statuses are ignored.
        if (CharacteristicStatus.READ_DONE == characterStatus) {
            String s = "Read device info complete, deviceInfo=" + session.deviceInfo;
            session.reportActionEvent(session.createActionEvent(session.deviceInfo.getMacAddress(), s, BleActionEventType.Warning_Message, null, true));
            session.cancelReadTimeout();
            session.onWorkFlowComplete(session.getNextDirective());
        } else if (CharacteristicStatus.ENABLE_DONE == characterStatus) {
            session.reportActionEvent(session.createActionEvent(session.deviceInfo.getMacAddress(), "enable character complete", BleActionEventType.Warning_Message, null, true));
            // Recorded on the session before the next directive is chosen.
            session.characteristicsEnabled = true;
            session.onWorkFlowComplete(session.getNextDirective());
        }
    }

    @Override
    public void onLog(String log) {
        // Each log line counts as activity: the pairing timeout is removed and reposted, so it
        // fires only once DEVICE_PAIR_TIME_OUT_180 passes with no log callback. Nothing happens
        // while the handler is null.
        if (session.handler != null) {
            session.handler.removeCallbacks(session.pairTimeoutTask);
            session.handler.postDelayed(session.pairTimeoutTask, ConnectionConfig.DEVICE_PAIR_TIME_OUT_180);
        }
    }

    @Override
    public void onConnectState(String macAddress, final DeviceConnectState connectState, int status, int newState) {
        // Forwarded for every state; only DISCONNECTED gets further handling below.
        session.onDeviceConnectStateChanged(connectState);
        if (DeviceConnectState.DISCONNECTED == connectState) {
            // A user cancel takes precedence: it fails the task and resets the worker, with no
            // reconnect.
            if (session.isUserCancelled()) {
                session.onConnectionTaskFailed(DisconnectStatus.REQUEST, OperationResult.FAILED_USER_CANCEL);
                session.resetWorker();
                return;
            }
            // A null worker thread means the disconnect gets no further handling.
            if (session.workerThread == null) {
                return;
            }
            // Any scheduled reconnect is cancelled first, so the branches below start with no
            // retry pending.
            session.cancelReconnect();
            // Only pairing sessions react further; for other task types the disconnect ends here.
            if (BleTaskType.PAIR_DEVICE == session.taskType) {
                BleActionReporter.getInstance().report(session.macAddress, BleActionEventType.Abnormal_Disconnect, true, session.getStateDescription(), null);
                // a disconnect while writing the disconnect command is the expected end of pairing
                if (session.currentDirective != OperatingDirective.WRITE_DISCONNECT) {
                    // With Bluetooth off a reconnect cannot succeed, so pairing finishes as
                    // FAILED_BLUETOOTH_CLOSE.
                    if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
                        session.onPairingFinished(session.deviceInfo, OperationResult.FAILED_BLUETOOTH_CLOSE);
                        return;
                    }
                    session.reconnect();
                } else {
                    session.onPairingFinished(session.deviceInfo, OperationResult.SUCCESS);
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(List gattServices,
                                     Queue<BaseGattCharacteristic> sourceAllCharacteristics,
                                     Queue<BaseGattCharacteristic> infoCharacteristics) {
        // Discovery means the link is up, so a pending reconnect is no longer needed.
        session.cancelReconnect();
        for (BaseGattCharacteristic baseGattCharacteristic : sourceAllCharacteristics) {
            BleLogger.log(this, "source notify characteristic :" + baseGattCharacteristic.toString(), 3);
        }
        session.sourceCharacteristics = sourceAllCharacteristics;
        session.infoCharacteristics = infoCharacteristics;
        // A separate list, so it can be drained without touching infoCharacteristics.
        session.pendingInfoCharacteristics = new LinkedList<BaseGattCharacteristic>(infoCharacteristics);

        // Connected is reported only after the characteristic queues are stored on the session.
        session.onDeviceConnectStateChanged(DeviceConnectState.CONNECTED_SUCCESS);

        session.onWorkFlowComplete(session.getNextDirective());
    }

    @Override
    public void onCharacteristicChanged(UUID serviceUUID, UUID characteristicUUID, byte[] packet) {
        // Only A6 service notifications go to the connection parser; anything else is just
        // reported as a warning.
        if (serviceUUID.equals(ProtocolConstants.DEVICE_SERVICE_UUID_A6)) {
            session.connection.handleData(characteristicUUID, packet);
        } else {
            String errorMsg = "service err, not parse data, uuid= " + serviceUUID;
            session.reportActionEvent(session.createActionEvent(session.deviceInfo.getMacAddress(), errorMsg, BleActionEventType.Warning_Message, null, true));
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] packet) {
        // Cancelled for any read result, even one whose UUIDs do not match the check below.
        session.cancelReadTimeout();
        if (ProtocolConstants.DEVICE_SERVICE_UUID_A6.equals(serviceUUID) &&
                ProtocolConstants.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(characteristicUUID)) {
            // The parsed feature is stored before the workflow advances and is reported as hex
            // afterwards.
            session.feature = BatteryUtil.parseFeature(packet);
            session.onWorkFlowComplete(session.getNextDirective());
            String msg = "R<<feature<< " + ByteConverter.toHexString(packet) + ",feature=" + session.feature;
            session.reportActionEvent(session.createActionEvent(session.macAddress, msg, BleActionEventType.Read_Character, BleLogFormatter.formatUuid(characteristicUUID), true));
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] packet) {
        String str = "onCharacteristicWrite workflow:" + session.currentDirective + ",serice uuid:"
                + BleLogFormatter.formatUuid(serviceUUID) + ",characteristic uuid:"
                + BleLogFormatter.formatUuid(characteristicUUID);
        session.reportActionEvent(session.createActionEvent(session.macAddress, str, BleActionEventType.Warning_Message, null, true));
        // Cancelled for every write callback, including ACK writes that return just after.
        session.cancelWriteTimeout();
        // ACK writes are not part of a data package, so they do not count toward the pending
        // package.
        if (characteristicUUID.equals(ProtocolConstants.DEVICE_A6_WRITE_ACK_UUID)) {
            return;
        }
        // peek leaves the package at the head of the queue; an empty queue ends the callback.
        DataPackage pendingDataPackage = session.pendingPackets.peek();
        if (pendingDataPackage == null) {
            return;
        }
        boolean writeComplete = pendingDataPackage.onChunkReceived(packet);
        // A completed package is not removed here; the session's resend task runs 3000 ms later.
        if (writeComplete) {
            String message = "write command completed, 3s resend";
            session.reportActionEvent(session.createActionEvent(session.macAddress, message, BleActionEventType.Warning_Message, null, true));
            session.handler.postDelayed(session.resendTask, 3000);
        }
    }
}
