/*
 * Receives GATT events for a pedometer connection and turns them into steps of the pairing state
 * machine held on PedometerConnection. Service discovery stores the notify and indicate
 * characteristic queues and starts the sequence. Read completions and enabled characteristics
 * advance it, and write completions go to handleWriteDone; the device-ID read fills deviceId on
 * the connection and the device. Changes on the pedometer service go to the data parser. Log
 * events push back the pairing timeout, and an unexpected disconnect during pairing chooses, from
 * the current state, between reconnecting, retrying pairing or closing.
 */
package com.calrovia.ble.pairing;

import android.bluetooth.BluetoothGattService;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

class PedometerStateListener implements GattEventListener {

    final PedometerConnection connection;

    PedometerStateListener(PedometerConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServicesDiscovered(List<BluetoothGattService> list, Queue<BaseGattCharacteristic> notifyQueue, Queue<BaseGattCharacteristic> indicateQueue) {
        connection.cancelPairingTimer();
        for (Iterator<BaseGattCharacteristic> iterator = notifyQueue.iterator(); iterator.hasNext();) {
            BaseGattCharacteristic baseGattCharacteristic = (BaseGattCharacteristic)iterator.next();
            BleLogger.log(PedometerStateListener.this, (new StringBuilder("source notify characteristic :")).append(baseGattCharacteristic.toString()).toString(), 3);
        }
        // The queues are stored before the state advances below, so they are already in place when
        // handleState runs.
        connection.notifyCharacteristics = notifyQueue;
        connection.indicateCharacteristics = indicateQueue;
        connection.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
        connection.handleState(connection.advanceState());
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus characteristicStatus, boolean flag, UUID uuid, UUID uuidchar) {
        if (CharacteristicStatus.READ_DONE == characteristicStatus){
            connection.handleState( connection.advanceState());
        }else if (CharacteristicStatus.ENABLE_DONE == characteristicStatus){
            // notifyEnabled is set on every ENABLE_DONE. The state only advances here if the auth
            // packet has already arrived; otherwise PedometerProtocolHandler.onAuthPacket advances
            // it when the packet comes.
            connection.notifyEnabled = true;
            if (connection.authReceived && connection.currentState == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                connection.currentState = connection.advanceState();
                if (connection.currentState == OperatingDirective.WRITE_AUTH_RESPONSE) {
                    connection.handleState(connection.currentState);
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceuuid, UUID charuuid, byte abyte0[]) {
        // Any characteristic read cancels the pending timeout, even one that is not the system ID.
        connection.cancelTimeout();
        if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(serviceuuid) && BleUuids.DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID.equals(charuuid)) {
            byte deviceIdBytes[] = abyte0;
            connection.deviceId = ByteConverter.toHexString(deviceIdBytes);
            // The hex ID is cut to at most 12 characters: a 16-character string keeps its first
            // 12, and a shorter one is kept whole.
            connection.deviceId = connection.deviceId.substring(0, Math.min(12, connection.deviceId.length()));
            connection.handleState(connection.advanceState());
            String receiveMsg = (new StringBuilder("R<<deviceid<< ")).append(ByteConverter.toPrintableString(deviceIdBytes)).append(",deviceId=").append(connection.deviceId).toString();
            connection.sendReport(connection.buildReport(connection.actionId, receiveMsg, BleActionEventType.Read_Character, BleLogFormatter.formatUuid(charuuid), true));
            connection.device.setDeviceId(connection.deviceId);
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceuuid, UUID charuuid, byte abyte0[]) {
        connection.handleWriteDone();
    }

    @Override
    public void onCharacteristicChanged(UUID serviceuuid, UUID charuuid, byte abyte0[]) {
        // Only changes from the A5 pedometer service are passed to the parser; others are dropped.
        if (serviceuuid.equals(BleUuids.PEDOMETER_SERVICE_UUID_A5)){
            connection.dataParser.parse(charuuid, abyte0,"AA01");
        }
    }

    @Override
    public void onLog(String s) {
        // Each log event restarts the pairing timeout by removing the pending timeoutRunnable and
        // reposting it DEVICE_PAIR_TIME_OUT later, so the timeout counts from the latest activity.
        // Nothing happens when timeoutHandler is null.
        if(connection.timeoutHandler!=null){
            connection.timeoutHandler.removeCallbacks(connection.timeoutRunnable);
            connection.timeoutHandler.postDelayed(connection.timeoutRunnable, ConnectionConfig.DEVICE_PAIR_TIME_OUT);
        }

    }

    @Override
    public void onConnectState(String macAddress, DeviceConnectState connectState, int prevState , int newState) {
        // The new state is recorded for every callback, connected or not.
        connection.updateConnectState(connectState);
        if (DeviceConnectState.DISCONNECTED== connectState){
            // A disconnect after a cancel request is reported as REQUEST with code 4 and the
            // connection is released; no recovery is attempted.
            if(connection.isCancelRequested()){
                connection.disconnect(DisconnectStatus.REQUEST, 4);
                connection.release();
                return;
            }
            // Recovery only happens while the pairing timer exists. For tasks other than
            // PAIR_DEVICE the timer is cancelled and nothing else is done.
            if(connection.pairingTimer!=null){
                connection.cancelPairingTimer();
                if(BleTaskType.PAIR_DEVICE== connection.taskType){
                    BleActionReporter.getInstance().report(connection.actionId, BleActionEventType.Abnormal_Disconnect, true, connection.currentDeviceInfo(), null);
                    // Drops while connecting, enabling notifications or waiting for the random
                    // number reconnect with code 5 when Bluetooth is unavailable, and otherwise
                    // retry pairing.
                    if(connection.currentState== OperatingDirective.CONNECT_DEVICE || connection.currentState== OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS || connection.currentState== OperatingDirective.RECEIVE_RANDOM_NUMBER ){
                        if(!BleConnectionManager.getInstance().isBluetoothAvailable()) {
                            connection.reconnect(connection.device, 5);
                        }else{
                            connection.retryPairing();
                        }
                    }else if(connection.currentState== OperatingDirective.WRITE_DISCONNECT || connection.currentState== OperatingDirective.PROCESSING_PAIRED_RESULTS) {
                        connection.reconnect(connection.device, 0);
                        return;
                    }else if(connection.currentState== OperatingDirective.READ_DEVICE_ID || connection.currentState== OperatingDirective.WRITE_AUTH_RESPONSE) {
                        if(!BleConnectionManager.getInstance().isBluetoothAvailable()) {
                            connection.reconnect(connection.device, 5);
                        }else{
                            connection.retryPairing();
                        }
                    }else{
                        BleConnectionManager.getInstance().isBluetoothAvailable();
                        connection.disconnect(DisconnectStatus.CLOSE, -1);
                        connection.release();
                    }
                }
            }
        }
    }

}
