/*
 * Receives GATT callbacks for one PushMessageWorker and turns them into state changes on that
 * shared worker. Service discovery picks the protocol and starts the directive sequence, and
 * enabling notifications on the ANCS service marks the link connected. A disconnect either ends a
 * requested teardown or schedules a reconnect timeout. On the ANCS service, incoming notifications
 * are answered by command type, and each completed write sends the next queued call packet until
 * none remain, then reports the push result.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.data.packet.BlePacket;
import com.calrovia.ble.data.packet.CommandResponseType;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.message.MessageManager;
import com.calrovia.ble.message.call.CallMessageParser;
import com.calrovia.ble.protocol.CommandQueueFactory;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.utils.BleLogFormatter;
import com.calrovia.ble.utils.ByteConverter;

import java.util.List;
import java.util.Queue;
import java.util.UUID;

class ConnectionEventListener implements GattEventListener {

    final PushMessageWorker connection;

    ConnectionEventListener(PushMessageWorker connection) {
        this.connection = connection;
    }

    /**
     * Only ENABLE_DONE is acted on, and the enable flag is not consulted. enableDone is set for
     * any service, but the connected state, the WAITING_TO_RECEIVE_DATA directive and the
     * AVAILABLE notification happen only for the ANCS service.
     */
    @Override
    public void onCharacteristicStatus(CharacteristicStatus status, boolean enable, UUID service, UUID characteristic) {
        if (CharacteristicStatus.ENABLE_DONE == status) {
            this.connection.enableDone = true;
            if (service.equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)) {
                this.connection.onConnectStateChanged(DeviceConnectState.CONNECTED_SUCCESS);
                this.connection.directive = OperatingDirective.WAITING_TO_RECEIVE_DATA;
                this.connection.characteristicEnabled = true;
                // The listener may be absent; the state change above still takes effect without
                // it.
                if (this.connection.getConnectionListener() != null) {
                    this.connection.getConnectionListener().notifyCallerServiceState(this.connection.deviceAddress, CallerServiceState.AVAILABLE);
                }
            }
        }
    }

    @Override
    public void onLog(String message) {

    }

    @Override
    public void onConnectState(String device, DeviceConnectState connectState, int sour, int dest) {
        // The send timeout is cancelled on every state change, before the worker records the new
        // state.
        this.connection.cancelSendTimeout();
        this.connection.onConnectStateChanged(connectState);
        if (DeviceConnectState.DISCONNECTED == connectState) {
            // A disconnect the worker asked for ends here. It is reported as REQUEST and the
            // message thread is released, so no reconnect timeout is scheduled.
            if (this.connection.isDisconnectRequested()) {
                this.connection.onDisconnect(DisconnectStatus.REQUEST);
                this.connection.releaseMessageThread();
                return;
            }
            // An unrequested drop while the message thread exists is reported as abnormal. The
            // task is then marked FREE and connectTimeoutTask is scheduled 5000 ms out, with any
            // earlier one cancelled first.
            if (this.connection.messageThread != null) {
                this.connection.cancelConnectTimeout();
                BleActionReporter.getInstance().report(connection.deviceAddress, BleActionEventType.Abnormal_Disconnect, true, connection.getDisconnectDescription(), null);
                this.connection.taskState = BleTaskType.FREE;
                this.connection.messageHandler.postDelayed(connection.connectTimeoutTask, 5 * 1000);
            }
        }
    }

    @Override
    public void onServicesDiscovered(List gattServiceList, Queue protocolQueue, Queue processQceue) {
        // Discovery ends the connect timeout. The protocol is then identified from the discovered
        // services, and UNKNOWN cancels the connection.
        this.connection.cancelConnectTimeout();
        this.connection.processQueue = processQceue;
        this.connection.protocolType = DeviceFilter.getInstance().identifyProtocol(gattServiceList);
        if (this.connection.protocolType != ProtocolType.UNKNOWN) {
            // When a WeChat pedometer protocol was requested but the device identifies as A5, the
            // worker's protocol queue is rebuilt for A5.
            if ((ProtocolType.WECHAT_CALL_PEDOMETER == connection.connectProtocolType || ProtocolType.WECHAT_PEDOMETER == connection.connectProtocolType)
                    && ProtocolType.A5 == this.connection.protocolType) {
                this.connection.protocolQueue = CommandQueueFactory.buildQueueForProtocol(connection.protocolType);
                BleLogger.log(this, "Warning,reset the protocol process queue  >>>>", 3);
            }
            this.connection.protocolParams = BleLogFormatter.getProtocolParams(protocolQueue, this.connection.protocolType);
            BleLogger.log(this, "current discovered service-" + BleLogFormatter.formatServices(gattServiceList) + " ;protocol type-" + this.connection.protocolType, 3);
            // The worker's next directive drives its work state handling.
            OperatingDirective operatDirective = this.connection.getNextDirective();
            this.connection.handleWorkState(operatDirective);
        } else {
            BleLogger.log(this, "Error,failed to get device protocol..." + gattServiceList.toString(), 1);
            this.connection.onDisconnect(DisconnectStatus.CANCEL);
        }
    }

    @Override
    public void onCharacteristicChanged(UUID service, UUID characteristic, byte[] data) {

        // Only ANCS notifications are handled. data[2] is read as the command type, so data must
        // hold at least three bytes or indexing throws ArrayIndexOutOfBoundsException. Other type
        // values are ignored.
        if (service.equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)) {
            // the third byte holds the command type
            if (((int) data[2] & 0xFF) == 160) {

                BleLogger.log(this, "Receive data << " + ByteConverter.toHexString(data) + " >> from：" + BleLogFormatter.formatUuid(characteristic), 3);

                // Type 160 is answered by building a packet from the received bytes and the
                // worker's packet sequence, then sending it as a call-message response.
                byte[] response = PacketBuilder.buildPacket(data, this.connection.getPacketSequence());

                this.connection.sendPacket(response, true, PacketProfile.PACKET_RESPONSE_COMMAND, CommandResponseType.RESPONSE_CALL_MESSAGE);

            } else if (((int) data[2] & 0xFF) == 4) {
                BleLogger.log(this, "data:"+ByteConverter.toHexString(data),3);
                // Type 4 is parsed into a call message and passed to the call listener.
                this.connection.getCallListener().onCallMessage(this.connection.deviceAddress, CallMessageParser.parse(data));

            } else if (((int) data[2] & 0xFF) == 161) {
                // Type 161 is encoded by MessageManager into an array of packets, which are sent
                // in array order as call-message responses.
                byte[][] response = MessageManager.getInstance().encodeMessage(data);
                System.err.println("response:" + response);
                for (int i = 0; i < response.length; i++) {
                    System.err.println("response" + "[" + i + "]" + ":" + ByteConverter.toHexDump(response[i]));
                    this.connection.sendPacket(response[i], true, PacketProfile.PACKET_RESPONSE_COMMAND, CommandResponseType.RESPONSE_CALL_MESSAGE);
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(UUID service, UUID characteristic, byte[] data) {

    }

    /**
     * Each confirmed write on the ANCS service pulls the next call packet, so a multi-packet call
     * message goes out one write at a time. When no packet is left, the push result is reported.
     */
    @Override
    public void onCharacteristicWrite(UUID service, UUID characteristic, byte[] data) {
        if (service.equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)) {

            BleLogger.log(this, "Done of write call message to device......", 3);
            BlePacket packet = this.connection.getCallPacket();
            if (packet != null) {
                this.connection.sendBlePacket(packet);
            } else {
                this.connection.getCallListener().onPushResult(this.connection.deviceAddress, PacketProfile.PUSH_CALL_MESSAGE);
            }

        }

    }
}
