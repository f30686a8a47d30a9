/*
 * Handles packets parsed from the pedometer and drives the pairing steps held on the shared
 * PedometerConnection. An auth packet is stored with its prefix. Once notifications are also
 * enabled and the state is SET_INDICATE_FOR_CHARACTERISTICS, it moves the state on to writing the
 * auth response. Data packets carry either the pairing random number or the pairing confirmation.
 * Each advances the state and notifies the protocol sender when it arrives in the expected state,
 * or else sets a pending flag. Packets failing the CRC check are logged and otherwise ignored.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.packet.PacketHandler;
import com.calrovia.ble.packet.model.DataPacket;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.util.ByteConverter;

import java.util.Collection;

class PedometerProtocolHandler extends PacketHandler {

    final PedometerConnection connection;

    PedometerProtocolHandler(PedometerConnection connection) {
        this.connection = connection;
    }


    @Override
    public void onAuthPacket(String address, DataPacket packet) {
        // A null packet means the auth request could not be parsed, so the connection is cancelled
        // rather than left waiting.
        if (packet == null) {
            BleLogger.log(PedometerProtocolHandler.this, (new StringBuilder("Error ,failed to parse login request package=")).append(packet).toString(), 3);
            connection.disconnect(DisconnectStatus.CANCEL, -1);
            return;
        }
        // The packet and its prefix are kept even when the CRC check below fails.
        connection.authPacket = packet;
        connection.packetPrefix = connection.authPacket.getPacketPrefix();
        if (packet.isCrcValid()){
            BleLogger.log(PedometerProtocolHandler.this, (new StringBuilder("receive login request package=")).append(packet.toString()).toString(), 3);
            connection.authReceived = true;
            // Auth arrival and notification enabling can come in either order.
            // PedometerStateListener runs the same check with authReceived on ENABLE_DONE, so
            // whichever event comes second advances the state.
            if (connection.notifyEnabled && connection.currentState == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                connection.currentState = connection.advanceState();
                if (connection.currentState == OperatingDirective.WRITE_AUTH_RESPONSE) {
                    connection.handleState(connection.currentState);
                    return;
                }
                // If advancing did not land on WRITE_AUTH_RESPONSE, the connection is cancelled
                // with code 3 instead of writing the response.
                connection.disconnect(DisconnectStatus.CANCEL,3);
            }
        }else {
            BleLogger.log(PedometerProtocolHandler.this, (new StringBuilder("Error,failed to receive auth request packet...reason crc error")).toString(), 1);
        }

    }

    @Override
    public void onDataPacket(String address, DataPacket packet) {
        if (packet == null) return;
        BleLogger.log(PedometerProtocolHandler.this, (new StringBuilder("receive data package=")).append(packet.toString()).toString(), 3);
        // The prefix is refreshed from every non-null data packet before the CRC check, and the
        // random-number payload offset below depends on its length.
        connection.packetPrefix = packet.getPacketPrefix();
        String packType = packet.getPacketType();
        if (packet.isCrcValid()) {
            // The packet type is a hex string, so "0A" parses to 10; a non-hex type throws
            // NumberFormatException here.
            int packetType = Integer.parseInt(packType, 16);
            if (packetType == PacketProfile.PEDOMETER_PAIRING_RANDOM.getCommndValue()) {
                // the random number follows the prefix and the two-character command
                String data = packet.getRawData().substring(connection.packetPrefix.length() + 2);
                connection.randomNumber = ByteConverter.decodeBytes(ByteConverter.hexToBytes(data));
                if (connection.currentState == OperatingDirective.RECEIVE_RANDOM_NUMBER) {
                    connection.currentState = connection.advanceState();
                    connection.sendReport(connection.buildReport(connection.actionId, "call back paired request random number", BleActionEventType.Pair_Results, null, true));
                    connection.protocolSender().onPairingCommand(connection.device.getMacAddress(), OperationCommand.CMD_RANDOM_NUMBER);
                    return;
                } else {
                    // Arriving before RECEIVE_RANDOM_NUMBER, the value is still stored and
                    // randomPending is set; no report or callback is made here.
                    connection.randomPending = true;
                    return;
                }
            } else if (packetType == PacketProfile.PEDOMETER_PAIRING_CONFIRM.getCommndValue()) {
                if (connection.currentState == OperatingDirective.RECEIVE_CONFIRM_PAIR) {
                    connection.currentState = connection.advanceState();
                    connection.sendReport(connection.buildReport(connection.actionId, "call back paired confirm", BleActionEventType.Pair_Results, null, true));
                    connection.protocolSender().onPairingConfirmed(connection.device.getMacAddress());
                } else {
                    // Likewise, a confirmation received outside RECEIVE_CONFIRM_PAIR only sets
                    // confirmPending.
                    connection.confirmPending = true;
                }
            }
        }else {
            BleLogger.log(PedometerProtocolHandler.this, (new StringBuilder("Error! failed to receive data packet...reason crc error.")).toString(), 1);
        }
    }

    @Override
    public void onLogMessage(String address, String logContent) {

    }

    /**
     * Untreated packets are only logged, and a null collection is skipped.
     */
    @Override
    public void onUntreatedPackets(String address, Collection<DataPacket> packets) {
        if(packets!=null){
            BleLogger.log(PedometerProtocolHandler.this, (new StringBuilder("PedometerProtocolHandler Warning....receive untreated packet")).append(packets.toString()).toString(), 3);
        }
    }


}
