/*
 * Runs one BLE GATT session against a device. It connects by device object or by address, steps
 * through a queue of protocol messages, and reads characteristics. It turns notifications or
 * indications on or off for queued characteristics one at a time, and cuts outgoing response data
 * into chunks that are written in order. Progress lives in shared fields: queues whose head is the
 * item in progress, current-item pointers, and busy, disconnecting and status flags, mostly
 * guarded by synchronized(this). A connect call must come first, because it resets state and
 * creates the response queue.
 */
package com.calrovia.ble.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.calrovia.ble.base.BleBaseManager;
import com.calrovia.ble.base.DeviceCallback;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.data.packet.BlePacket;
import com.calrovia.ble.data.packet.CommandResponseType;
import com.calrovia.ble.device.connect.GattConnectManager;
import com.calrovia.ble.pedometer.DeviceManager;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.LogInfo;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.ProtocolMessage;
import com.calrovia.ble.util.AppStatusUtils;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Base class for a GATT session; DefaultLocale is suppressed because addresses and tags are
 * upper-cased with the default locale. Subclasses supply the session-specific parts, and the
 * connect calls hand the GATT callback handler to GattConnectManager.
 */
@SuppressLint({"DefaultLocale"})
public abstract class GattSessionHandler extends BleBaseManager
        implements GattSessionCallback {
    // Outgoing BlePacket chunks built by splitAndQueuePackets. resetState replaces it with a new
    // empty LinkedList on each connect, so it is null until the first connect call.
    protected Queue responseQueue;
    @SuppressLint("NewApi")
    private GattCallbackBase gattCallback = new GattCallbackHandler(this);
    protected BluetoothDevice device;
    public String address;
    // Ensures only one cancel request goes out per connection. disconnectGatt sets it,
    // requestDisconnect sets it when there is no gatt, and only connectDevice and connectByAddress
    // clear it.
    private boolean disconnecting;

    // Head of responseQueue returned by the last nextResponsePackage call. It stays in the queue
    // until the following call removes it.
    protected BlePacket currentResponse;
    // Working copy of the caller's protocol queue. connectDevice takes the first message off right
    // away, and later messages are advanced by nextProtocolMessage.
    protected Queue protocolQueue;
    protected ProtocolMessage currentProtocol;
    BluetoothGatt gatt;
    // Discovered BluetoothGattService objects searched by findService. resetState sets it to null,
    // so every lookup fails until it is filled in again.
    List services;
    List enableTargets;
    // Characteristic queue handed in by initSession; the disable flow works on disableQueueInUse
    // rather than this field.
    public Queue disableQueue;
    // Copy of the queue given to enableCharacteristics. Its head is enableCurrent from the second
    // step on.
    public Queue enableQueue;
    // Characteristic being read in the read flow, advanced through readQueue.
    BaseGattCharacteristic readCurrent;
    // Last characteristic status seen. notifyCharacteristicStatus drops a status equal to it, and
    // disableNextCharacteristic uses it to decide whether the disable or the enable queue
    // advances.
    CharacteristicStatus characteristicStatus;
    GattEventListener callback;
    protected DisconnectStatus disconnectStatus;
    // True while a read or write is outstanding. readCharacteristic and writeCharacteristic set
    // it, read failures clear it, and disconnectGatt clears it on its first call.
    boolean busy;
    boolean connectBusy;
    // Set when gatt.writeCharacteristic returns false. It is cleared only by resetState and
    // initSession.
    public boolean writeFailed;
    // Set true in this class only by requestDisconnect, and read by isReady.
    boolean ready;
    protected DeviceConnectState connectState;
    // Kind of task running. It defaults to SYNC_DATA on connect when no type is given, and is FREE
    // after initSession or a disconnect request made without a gatt.
    public BleTaskType flowType;
    private BaseGattCharacteristic disableCurrent;
    private BaseGattCharacteristic enableCurrent;
    protected Context context;
    public String flowTag;
    private List disableTargets;
    // Formatted characteristic UUIDs that the enable flow may act on; a null or empty list means
    // every queued characteristic.
    private List enableFilter;
    protected Queue readQueue;
    protected GattServiceType serviceType;
    // Untouched copy of the protocol queue taken at connect, kept beside the working protocolQueue
    // that is consumed.
    public Queue protocolQueueBackup;
    public Queue responseQueueBackup;
    public int loopCount;
    // Working copy of the queue given to disableCharacteristics, advanced by nextCharacteristic.
    public Queue disableQueueInUse;
    protected DeviceCallback connectionManager;
    private int retryCount;
    // Directive of the current protocol message. getFlowName formats it for logs.
    public OperatingDirective currentFlow;

    @SuppressLint("NewApi")
    private BluetoothGattService findService(UUID serviceuuid) {
        if (services == null || serviceuuid == null) {
            return null;
        }
        for (Object service : services) {
            BluetoothGattService gattService = (BluetoothGattService) service;
            if (gattService.getUuid().equals(serviceuuid)) {
                return gattService;
            }
        }
        return null;
    }

    protected GattSessionHandler() {
    }

    // Advances a queue whose head is the item in progress. It removes current, then peeks the new
    // head, leaving it in the queue. The flows take the first element with remove() before calling
    // this, so the first remove(current) finds nothing. Example with queue [A,B,C] and A already
    // taken: the call with A returns B, the call with B removes it and returns C, and the call
    // with C removes it and returns null with the "Done" log.
    BaseGattCharacteristic nextCharacteristic(Queue queue, BaseGattCharacteristic current) {
        String log;
        int level;
        // An empty queue logs a different message at level 1 but returns null just like the end of
        // a non-empty queue.
        if (queue == null || queue.isEmpty()) {
            log = "empty,no next characteristic....";
            level = 1;
        } else {
            queue.remove(current);
            BaseGattCharacteristic nextCharacteristic = (BaseGattCharacteristic) queue.peek();
            if (nextCharacteristic != null) {
                BleLogger.log(this, "next  characteristic is :" + nextCharacteristic.getCharacterUuid(), 3);
                return nextCharacteristic;
            } else {
                log = "Done,no next characteristic....";
                level = 1;
            }
        }
        BleLogger.log(this, log, level);
        return null;
    }

    // Builds a one-line diagnostic from the two status codes, the app status, the adapter status
    // and whether the address has a bound device. For example, 0 and 2 give
    // "gattStatus:0,connectStatus:2,appStatus:<app>,bleStatus:<ble>,isBinding:false", with no
    // comma after the last field.
    String buildStatusLog(int i, int j, String laddress) {

        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuilder("gattStatus:")).append(i).append(",").toString());
        stringbuffer.append((new StringBuilder("connectStatus:")).append(j).append(",").toString());
        stringbuffer.append((new StringBuilder("appStatus:")).append(AppStatusUtils.getAppStatus(context)).append(",").toString());
        stringbuffer.append((new StringBuilder("bleStatus:")).append(BleConnectionManager.getInstance().getBleStatus()).append(",").toString());
        stringbuffer.append((new StringBuilder("isBinding:")).append(BleConnectionManager.getInstance().getBoundDevice(laddress) != null).toString());
        return stringbuffer.toString();
    }

    // Reports a characteristic status change to the listener at most once per distinct value. A
    // repeat of the stored status is only logged at level 1. The new status is stored even when
    // there is no listener, so a later retry with the same status is also dropped.
    void notifyCharacteristicStatus(final CharacteristicStatus status, final UUID laddress, final UUID argCharaterUuid) {
        if (status == characteristicStatus) {
            BleLogger.log(this, (new StringBuilder("no permission to callback characteristic status repeatedly...")).append(status).toString(), 1);
            return;
        }
        this.characteristicStatus = status;
        if (callback != null) {
            String logMessage = "characteristic status change >> status=" + status;
            LogInfo log = createLog(logMessage, 3);
            sendLog(log);
            callback.onCharacteristicStatus(status, true, laddress, argCharaterUuid);
        } else {
            String errorMessage = "faield to callback characteristic status change >>" + status;
            LogInfo log = createLog(errorMessage, 1);
            sendLog(log);
        }
    }

    // Reports connection state changes with the same drop-repeats rule as characteristic status.
    // The connect methods set CONNECTING directly without calling this, so a later
    // notifyConnectState(CONNECTING) is dropped as a repeat.
    void notifyConnectState(DeviceConnectState status, int gattStatus, int connectStatus) {

        if (status == connectState) {
            BleLogger.log(this, (new StringBuilder("no permission to callback connect state repeatedly...")).append(status).toString(), 1);
            return;
        }
        this.connectState = status;
        if (callback != null) {
            // The address goes to the listener without colons, through getFormattedAddress.
            String logMessage = "connection state change,device=" + getFormattedAddress() + " state >>" + status + "; gattStatus=" + gattStatus + "; connectStatus=" + connectStatus;
            LogInfo log = createLog(logMessage, 3);
            sendLog(log);
            callback.onConnectState(getFormattedAddress(), status, gattStatus, connectStatus);
        }
    }

    // Reads one characteristic, or skips past those not named in targets. With a non-empty targets
    // list, a characteristic whose formatted UUID is missing from it is skipped by advancing
    // readQueue and recursing, so each skip run nests one call per skipped entry. When the queue
    // runs out, READ_DONE is reported. A null or empty targets list reads the characteristic as
    // given.
    void readCharacteristicFlow(BaseGattCharacteristic characteristic, List<String> targets) {
        if (!checkCharacteristic(characteristic)) {
            String laction = "failed to read characteristic,is null...." + characteristic;
            sendLog(createActionLog(flowTag, laction, BleActionEventType.Read_Character, null, false));
            return;
        }
        UUID serviceuuid = characteristic.getServiceUuid();
        UUID cuuid = characteristic.getCharacterUuid();
        if (targets != null && targets.size() != 0) {
            String cuuidHexString = BleLogFormatter.formatUuid(cuuid);
            if (targets.contains(cuuidHexString)) {
                BleLogger.log(this, (new StringBuilder("read characteristic-")).append(BleLogFormatter.formatUuid(cuuid)).toString(), 2);
                readCharacteristic(serviceuuid, cuuid);
            } else {
                // Skipping advances the shared readCurrent pointer, so the read queue and this
                // field must stay in step.
                readCurrent = nextCharacteristic(readQueue, readCurrent);
                if (readCurrent != null) {
                    readCharacteristicFlow(readCurrent, targets);
                } else {
                    notifyCharacteristicStatus(CharacteristicStatus.READ_DONE, null, null);
                }
            }
        } else {
            BleLogger.log(this, (new StringBuilder("read characteristic-")).append(BleLogFormatter.formatUuid(cuuid)).toString(), 2);
            readCharacteristic(serviceuuid, cuuid);
        }
    }

    // Validates the characteristic and its two UUIDs. When several checks fail, the message logged
    // is the one from the last failing check. Callers only go on when this returns true.
    private boolean checkCharacteristic(BaseGattCharacteristic characteristic) {
        boolean isValid = true;
        String errMessage = "";
        if (characteristic == null) {
            isValid = false;
            errMessage = "gatt characteristic is null...." + characteristic;
        }
        if (characteristic.getServiceUuid() == null) {
            isValid = false;
            errMessage = "gatt characteristic'service uuid is null...." + characteristic;
        }
        if (characteristic.getCharacterUuid() == null) {
            isValid = false;
            errMessage = "gatt characteristic'characteris uuid is null...." + characteristic;
        }
        if (!isValid) {
            sendLog(createReportLog(flowTag, errMessage, BleActionEventType.Warning_Message, null, false));
        }
        return isValid;
    }

    @SuppressLint("NewApi")
    private boolean writeCharacteristic(UUID serviceuuid, UUID characteristicUuid, byte[] data, int writeType) {
        synchronized (this) {
            boolean isValid = true;
            this.setBusy(true, "writing characteristic....");
            String characteristicStr = BleLogFormatter.formatUuid(characteristicUuid);
            BleActionEventType Write_Response = BleActionEventType.Write_Response;
            boolean noResponse = false;
            // Write type 1 selects a write without response, both for the report event type and
            // for the platform write type set below.
            if (1 == writeType) {
                noResponse = true;
                Write_Response = BleActionEventType.Write_No_Response;
            }
            BluetoothGattService service = findService(serviceuuid);
            if (serviceuuid == null || characteristicUuid == null || data == null || this.gatt == null || service == null) {
                // Each flag tells which input was null. The targetService flag is true exactly
                // when the service lookup found nothing.
                String message = (new StringBuilder("failed to write characteristic,for null >>")).append("service=").append(serviceuuid == null).append("; characteristic=").append(characteristicUuid == null).append("; datas=").append(data == null).append("; gatt=").append(this.gatt == null).append("; targetService=").append(service != null ? false : isValid).toString();
                sendLog(createReportLog(flowTag, message, Write_Response, characteristicStr, false));
                disconnectGatt(DisconnectStatus.CANCEL);
            } else {
                BluetoothGattCharacteristic cr = service.getCharacteristic(characteristicUuid);
                if (cr == null) {
                    String message = "failed to write characteristic,target characteristic is null=" + characteristicStr;
                    sendLog(createReportLog(flowTag, message, Write_Response, characteristicStr, false));
                    disconnectGatt(DisconnectStatus.CANCEL);
                } else {
                    // Uses the Android property bits 0x8 (PROPERTY_WRITE) and 0x4
                    // (PROPERTY_WRITE_NO_RESPONSE). A characteristic with neither bit cannot be
                    // written at all, so the session is cancelled.
                    boolean hasWriteProperty = ((cr.getProperties() & 0x8) != 0);
                    boolean hasWriteNoResponseProperty = ((cr.getProperties() & 0x4) != 0);
                    if (!hasWriteProperty && !hasWriteNoResponseProperty) {
                        String message = "failed to write characteristic,no permission; characteristic(" + characteristicStr + ") ;permission >> " + cr.getProperties();
                        sendLog(createReportLog(flowTag, message, Write_Response, characteristicStr, false));
                        disconnectGatt(DisconnectStatus.CANCEL);
                    } else {

                        int j = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
                        if (noResponse) {
                            j = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
                        }
                        // The write type and value must be set on the characteristic object before
                        // gatt.writeCharacteristic, which sends the value currently held there.
                        cr.setWriteType(j);
                        cr.setValue(data);
                        boolean flag = gatt.writeCharacteristic(cr);
                        // Only three kinds of target get an action report. ANCS-service writes
                        // report Write_Call_Msg. The two DFU characteristics return early and
                        // handle failure inside their own branch. The two listed pedometer write
                        // characteristics report the with- or without-response event type. Other
                        // characteristics get only the log line below.
                        if (ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID.equals(serviceuuid)) {
                            BleActionReporter.getInstance().report(flowTag, BleActionEventType.Write_Call_Msg, flag, ByteConverter.toLogString(data), characteristicStr);
                        } else if (characteristicUuid.equals(ProtocolConstants.DEVICE_DFU_PACKET_UUID) || characteristicUuid.equals(ProtocolConstants.APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID)) {
                            // firmware packets skip the write log
                            if (!flag) {
                                writeFailed = true;
                                String errorMessage = "failed to write characteristic,has exception >> {" + ByteConverter.toLogString(data) + "}";
                                sendLog(createReportLog(flowTag, errorMessage, Write_Response, characteristicStr, false));
                                disconnectGatt(DisconnectStatus.CANCEL);
                            }
                            // Returning here keeps DFU writes out of the shared failure handling
                            // below, so a failed DFU write is reported and cancelled once.
                            return flag;
                        } else if (characteristicUuid.equals(ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID) || characteristicUuid.equals(ProtocolConstants.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID)) {
                            BleActionReporter.getInstance().report(flowTag, Write_Response, flag, ByteConverter.toLogString(data), characteristicStr);
                        }
                        String message = "write command to characteristic(" + BleLogFormatter.formatUuid(characteristicUuid) + "),length=" + data.length + ",source data=" + ByteConverter.toLogString(data);
                        BleLogger.log(this, message, 3);
                        if (!flag) {
                            writeFailed = true;
                            String errorMessage = "failed to write characteristic,has exception >> {" + ByteConverter.toLogString(data) + "}";
                            sendLog(createReportLog(flowTag, errorMessage, Write_Response, characteristicStr, false));
                            disconnectGatt(DisconnectStatus.CANCEL);
                        }
                        return flag;
                    }
                }
            }
            return false;
        }
    }

    // Disables one queued characteristic in two steps: first the local notification switch, then a
    // write of the disable value to the client configuration descriptor. Characteristics not named
    // in a non-empty targets list are skipped through disableQueueInUse. When the queue runs out,
    // DISABLE_DONE is reported.
    private void disableCharacteristicFlow(BaseGattCharacteristic characteristic, List<String> targets) {
        if (!checkCharacteristic(characteristic)) {
            String laction = "failed to close characteristic,is null...." + characteristic;
            sendLog(createActionLog(flowTag, laction, BleActionEventType.Close_Character, null, false));
            return;
        }
        UUID serviceUUID = characteristic.getServiceUuid();
        UUID characterUUID = characteristic.getCharacterUuid();
        if (targets != null && targets.size() != 0) {
            String characteristicuuid = BleLogFormatter.formatUuid(characterUUID);
            if (targets.contains(characteristicuuid)) {
                BleLogger.log(this, (new StringBuilder("disable characteristic-")).append(BleLogFormatter.formatUuid(characterUUID)).toString(), 2);
                setCharacteristicNotify(serviceUUID, characterUUID, false);
                setDescriptorNotify(serviceUUID, characterUUID, ProtocolConstants.DESCRIPTOR_UUID, false);
            } else {
                disableCurrent = nextCharacteristic(disableQueueInUse, disableCurrent);
                if (disableCurrent != null) {
                    disableCharacteristicFlow(disableCurrent, targets);
                } else {
                    notifyCharacteristicStatus(CharacteristicStatus.DISABLE_DONE, null, null);
                }
            }
        } else {
            BleLogger.log(this, (new StringBuilder("disable characteristic-")).append(BleLogFormatter.formatUuid(characterUUID)).toString(), 2);
            setCharacteristicNotify(serviceUUID, characterUUID, false);
            setDescriptorNotify(serviceUUID, characterUUID, ProtocolConstants.DESCRIPTOR_UUID, false);
        }
    }

    // splits the hex data into packets of 40 characters and queues them
    private void splitAndQueuePackets(String hexData, UUID serviceUuid, UUID characteristicUuid, int writeType,
                                      PacketProfile profile, CommandResponseType responseType) {
        // All packets from one call share the same profile, service, characteristic, write type
        // and response type; only their data differs.
        if (hexData != null && hexData.length() > 0) {
            int packetCount = hexData.length() / 40;
            int totalLength = hexData.length();

            for (int i = 0; i < packetCount; i++) {
                int start = i * 40;
                int end = start + 40;
                String chunk = hexData.substring(start, end);

                BlePacket packet = new BlePacket();
                packet.setProfile(profile);
                packet.setData(chunk);
                packet.setServiceUuid(serviceUuid);
                packet.setCharacteristicUuid(characteristicUuid);
                packet.setWriteType(writeType);
                packet.setResponseType(responseType);

                // Packets are appended to the shared responseQueue, so chunks from separate calls
                // queue back to back in call order.
                responseQueue.add(packet);
            }

            boolean hasRemainder = (totalLength % 40) > 0;
            if (hasRemainder) {
                int start = packetCount * 40;
                String remainder = hexData.substring(start, hexData.length());

                BlePacket packet = new BlePacket();
                packet.setProfile(profile);
                packet.setServiceUuid(serviceUuid);
                packet.setData(remainder);
                packet.setCharacteristicUuid(characteristicUuid);
                packet.setWriteType(writeType);
                packet.setResponseType(responseType);

                responseQueue.add(packet);
            }
        }
    }

    // Advances whichever characteristic flow is running. When characteristicStatus is
    // DISABLE_CHARACTERISTIC, it reports the close and moves through disableQueueInUse. In any
    // other status it treats the step as an enable: it moves through enableQueue and reports
    // ENABLE_DONE at the end. setIndication also calls this when a characteristic lacks the
    // indicate property, so that characteristic is passed over.
    void disableNextCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        if (CharacteristicStatus.DISABLE_CHARACTERISTIC == characteristicStatus) {
            BleActionReporter.getInstance().report(flowTag, BleActionEventType.Close_Character, true, BleLogFormatter.formatUuid(characteristicUuid), BleLogFormatter.formatUuid(characteristicUuid));
            disableCurrent = nextCharacteristic(disableQueueInUse, disableCurrent);
            if (disableCurrent != null) {
                disableCharacteristicFlow(disableCurrent, disableTargets);
            } else {
                notifyCharacteristicStatus(CharacteristicStatus.DISABLE_DONE, serviceUuid, characteristicUuid);
            }
        } else {
            if (callback != null) {
                // Goes straight to the listener with the flag false, bypassing the drop-repeats
                // check in notifyCharacteristicStatus, so it fires for every step.
                callback.onCharacteristicStatus(CharacteristicStatus.ENABLE_CHARACTERISTIC, false, serviceUuid, characteristicUuid);
            }
            BleActionReporter.getInstance().report(flowTag, BleActionEventType.Enable_Character, true, BleLogFormatter.formatUuid(characteristicUuid), BleLogFormatter.formatUuid(characteristicUuid));
            enableCurrent = nextCharacteristic(enableQueue, enableCurrent);
            if (enableCurrent != null) {
                enableCharacteristicFlow(enableCurrent, enableFilter);
            } else {
                notifyCharacteristicStatus(CharacteristicStatus.ENABLE_DONE, serviceUuid, characteristicUuid);
            }
        }
    }

    // Enables one queued characteristic. It first turns on local notifications, then writes the
    // descriptor: the indication value when the stored properties equal exactly 32
    // (PROPERTY_INDICATE alone), and the notification value otherwise. Characteristics not in a
    // non-empty targets list are skipped through enableQueue, and ENABLE_DONE is reported when the
    // queue runs out.
    private void enableCharacteristicFlow(BaseGattCharacteristic characteristic, List<String> targets) {
        if (!checkCharacteristic(characteristic)) {
            String laction = "failed to enable characteristic,is null...." + characteristic;
            sendLog(createActionLog(flowTag, laction, BleActionEventType.Enable_Character, null, false));
            return;
        }
        UUID serviceuuid = characteristic.getServiceUuid();
        UUID cuuid = characteristic.getCharacterUuid();
        if (targets != null && targets.size() != 0) {
            String characteristicuuid = BleLogFormatter.formatUuid(cuuid);
            if (targets.contains(characteristicuuid)) {
                BleLogger.log(this, (new StringBuilder("enable characteristic-")).append(BleLogFormatter.formatUuid(cuuid)).toString(), 2);
                setCharacteristicNotify(serviceuuid, cuuid, true);
                if (characteristic.getProperties() == 32) {
                    setIndication(serviceuuid, cuuid, ProtocolConstants.DESCRIPTOR_UUID);
                } else {
                    setDescriptorNotify(serviceuuid, cuuid, ProtocolConstants.DESCRIPTOR_UUID, true);
                }
            } else {
                BleLogger.log(this, (new StringBuilder("no enable this characteristic,next....")).append(BleLogFormatter.formatUuid(cuuid)).toString(), 2);
                enableCurrent = nextCharacteristic(enableQueue, enableCurrent);
                if (enableCurrent != null) {
                    enableCharacteristicFlow(enableCurrent, targets);
                } else {
                    notifyCharacteristicStatus(CharacteristicStatus.ENABLE_DONE, null, null);
                }
            }
        } else {
            BleLogger.log(this, (new StringBuilder("enable characteristic-")).append(BleLogFormatter.formatUuid(cuuid)).toString(), 2);
            setCharacteristicNotify(serviceuuid, cuuid, true);
            if (characteristic.getProperties() == 32) {
                setIndication(serviceuuid, cuuid, ProtocolConstants.DESCRIPTOR_UUID);
            } else {
                setDescriptorNotify(serviceuuid, cuuid, ProtocolConstants.DESCRIPTOR_UUID, true);
            }
        }
    }

    @SuppressLint("NewApi")
    private void resetState() {
        this.setBusy(false, "protocol handler init");
        disconnectStatus = null;
        characteristicStatus = CharacteristicStatus.UNKNOWN;
        connectState = DeviceConnectState.UNKNOWN;
        connectBusy = false;
        ready = false;
        gatt = null;
        services = null;
        responseQueue = new LinkedList();
        responseQueueBackup = null;
        retryCount = 0;
        writeFailed = false;
    }

    public void setRetryCount(int count) {
        retryCount = count;
    }

    // Starts a session for a device object. The queue must hold at least one message, because its
    // head is taken off at once as currentProtocol; an empty queue makes LinkedList.remove throw.
    // Two copies of the caller's queue are kept, one to consume and one as a backup. The connect
    // call is made last, after all session fields are set.
    public void connectDevice(BluetoothDevice bluetoothDevice, Queue queue, GattEventListener listener, BleTaskType bleTaskType) {

        synchronized (this) {
            resetState();
            device = bluetoothDevice;
            flowType = BleTaskType.SYNC_DATA;
            if (bleTaskType != null) {
                flowType = bleTaskType;
            }
            disconnecting = false;
            connectState = DeviceConnectState.CONNECTING;
            // Addresses are stored upper-case with colons kept; getFormattedAddress removes the
            // colons when needed.
            this.address = bluetoothDevice.getAddress().toUpperCase();
            this.callback = listener;
            protocolQueue = new LinkedList(queue);
            protocolQueueBackup = new LinkedList(queue);
            serviceType = GattServiceType.ALL;
            currentProtocol = (ProtocolMessage) protocolQueue.remove();
            currentFlow = currentProtocol.getOperatingDirective();

            GattConnectManager.getInstance().connect(bluetoothDevice, gattCallback);

        }
    }

    // One-time setup of context, tag and the shared disable queue; it leaves the session idle with
    // flow FREE. The tag must not be null, since it is upper-cased and used as flowTag in every
    // report and to look up the device worker.
    protected void initSession(Context appContext, String tag, Queue queue) {
        synchronized (this) {
            context = appContext;
            disableQueue = queue;
            flowType = BleTaskType.FREE;
            currentFlow = OperatingDirective.FREE;
            connectState = DeviceConnectState.UNKNOWN;
            ready = false;
            device = null;
            writeFailed = false;
            flowTag = tag.toUpperCase();
        }
    }

    public void setConnectState(DeviceConnectState state) {
        synchronized (this) {
            connectState = state;
        }
    }

    // Ends the connection at most once per session. A CLOSE reason closes the connection before
    // the guard, so it runs even on a repeat call. The first call clears busy, marks disconnecting
    // and asks BleConnectionManager to cancel. Later calls only log at level 1 until a new connect
    // clears the flag.
    protected void disconnectGatt(DisconnectStatus reason) {
        synchronized (this) {
            int errorLevel;
            String errorMessage;

            if (DisconnectStatus.CLOSE == reason) {
                BleConnectionManager.getInstance().closeConnection(gatt, address);
            }

            if (disconnecting) {
                errorMessage = "no permission to send disconnect request repeatedly, working status=" + flowType + "; flow=" + currentFlow + "; disconnect status=" + disconnectStatus + "; newstatus=" + reason;
                errorLevel = 1;
                sendLog(createLog(errorMessage, errorLevel));
            } else {
                setBusy(false, "disconnect gatt");
                errorMessage = "cancel gatt connection with status =" + reason + "; current flow=" + getFlowName();
                errorLevel = 3;
                sendLog(createLog(errorMessage, errorLevel));
                disconnecting = true;
                BleConnectionManager.getInstance().cancelConnection(gatt, address);
            }
        }
    }

    // Writes one queued packet by turning its hex text into bytes. A packet with missing data or
    // UUIDs is taken as the end of the response queue and only logged. Write failures are handled
    // inside writeCharacteristic, which cancels the connection, so the boolean result is not used
    // here.
    public void writeResponsePacket(BlePacket packet) {
        synchronized (this) {
            if (packet == null || packet.getData() == null || packet.getCharacteristicUuid() == null || packet.getServiceUuid() == null) {
                String logMessage = "no response packet to write，is over....";
                int level = 1;
                LogInfo logInfo = createLog(logMessage, level);
                sendLog(logInfo);
            } else {
                UUID serviceUuid = packet.getServiceUuid();
                UUID characterUuid = packet.getCharacteristicUuid();
                int writeType = packet.getWriteType();
                byte[] datas = ByteConverter.toBytes(packet.getData().toCharArray());
                writeCharacteristic(serviceUuid, characterUuid, datas, writeType);
            }
        }
    }

    // Same setup as connectDevice, but for an address. The device is fetched from
    // BleConnectionManager using the upper-cased address, and the device field stays null. The
    // protocol queue must not be empty, for the same reason as in connectDevice.
    public void connectByAddress(String bleAddress, Queue protocolQueue, GattEventListener callback, BleTaskType flowType) {
        synchronized (this) {
            resetState();
            device = null;
            this.flowType = BleTaskType.SYNC_DATA;
            if (flowType != null) {
                this.flowType = flowType;
            }

            disconnecting = false;
            connectState = DeviceConnectState.CONNECTING;
            this.address = bleAddress.toUpperCase();
            this.callback = callback;
            this.protocolQueue = new LinkedList(protocolQueue);
            this.protocolQueueBackup = new LinkedList(protocolQueue);
            serviceType = GattServiceType.ALL;
            currentProtocol = (ProtocolMessage) this.protocolQueue.remove();
            currentFlow = currentProtocol.getOperatingDirective();

            BluetoothDevice bltDevice = BleConnectionManager.getInstance().getDevice(address);

            GattConnectManager.getInstance().connect(bltDevice, gattCallback);
        }
    }

    // Queues hex response text for writing without sending anything. Checks run in order: empty
    // data, null UUIDs, missing queue, then a connected state. The first one that fails logs a
    // report and drops the data. Only CONNECTED_SUCCESS and CONNECTED_GATT count as connected, so
    // data added while still CONNECTING is discarded.
    protected void addResponsePacket(String datas, UUID serviceUuid, UUID characterUuid, int writeType,
                                     PacketProfile packetType, CommandResponseType responseType) {
        synchronized (this) {
            String logMessage;
            LogInfo logInfo;

            BleActionEventType actionType = BleActionEventType.Write_Response;
            if (1 == writeType) {
                actionType = BleActionEventType.Write_No_Response;
            }
            String characteristicUuidString = BleLogFormatter.formatUuid(characterUuid);

            if (datas == null || datas.length() == 0) {
                logMessage = "failed to write response packet with null,status >>" + getFlowName();
                logInfo = createReportLog(flowTag, logMessage, actionType, characteristicUuidString, false);
                sendLog(logInfo);
                return;
            }

            if (serviceUuid == null || characterUuid == null) {
                logMessage = "failed to write response packet with error service or characteristic,status >>" + getFlowName();
                logInfo = createReportLog(flowTag, logMessage, actionType, characteristicUuidString, false);
                sendLog(logInfo);
                return;
            }

            if (responseQueue == null) {
                logMessage = "failed to write response packet,response queue is null,status >>" + getFlowName();
                logInfo = createReportLog(flowTag, logMessage, actionType, characteristicUuidString, false);
                sendLog(logInfo);
                return;
            }

            boolean isConnected = (DeviceConnectState.CONNECTED_SUCCESS == connectState) ||
                    (DeviceConnectState.CONNECTED_GATT == connectState);

            if (!isConnected) {
                logMessage = "failed to write response packet,device is not connected..." + connectState + " ,status >>" + getFlowName();
                logInfo = createReportLog(flowTag, logMessage, actionType, characteristicUuidString, false);
                sendLog(logInfo);
                return;
            }

            // The hex text is cut into 40-character packets appended to responseQueue. They are
            // sent later, one at a time, through nextResponsePackage and writeResponsePacket.
            splitAndQueuePackets(datas, serviceUuid, characterUuid, writeType, packetType, responseType);
        }
    }

    // Starts a disable run over a copy of the queue. An empty or null queue only logs and leaves
    // the connection open, whereas enableCharacteristics cancels the connection in that case. The
    // status is set to DISABLE_CHARACTERISTIC before the first step, so disableNextCharacteristic
    // advances this queue and not the enable queue.
    public void disableCharacteristics(Queue characteristicQueue, List uuidsToDisable) {
        synchronized (this) {
            if (characteristicQueue == null || characteristicQueue.size() == 0) {
                String message = "failed to disable characteristic,is empty...";
                sendLog(createActionLog(flowTag, message, BleActionEventType.Close_Character, null, false));
                return;
            }

            disableQueueInUse = new LinkedList(characteristicQueue);
            characteristicStatus = CharacteristicStatus.DISABLE_CHARACTERISTIC;
            disableTargets = uuidsToDisable;
            BleLogger.log(this, (new StringBuilder("target disable characteristic >> ")).append(disableTargets).append(" ; queue >>").append(characteristicQueue).toString(), 3);
            // The first element is taken out of the copy here, so the first nextCharacteristic
            // call has nothing to remove and just returns the new head.
            disableCurrent = (BaseGattCharacteristic) disableQueueInUse.remove();
            disableCharacteristicFlow(disableCurrent, disableTargets);
        }
    }

    // Only the flag is stored.
    protected void setBusy(boolean flag, String laction) {
        synchronized (this) {
            this.busy = flag;
        }
    }

    // Byte-array form of addResponsePacket with the same checks in the same order. The bytes are
    // turned into hex text first, so the 40-character chunking applies to the hex form.
    protected void addResponseData(byte[] rawBytes, UUID serviceUuid, UUID characterUuid, int writeType,
                                   PacketProfile packetType, CommandResponseType responseType) {
        synchronized (this) {
            BleActionEventType actionType = BleActionEventType.Write_Response;

            if (1 == writeType) {
                actionType = BleActionEventType.Write_No_Response;
            }

            String characteristicUuidString = BleLogFormatter.formatUuid(characterUuid);

            if (rawBytes == null || rawBytes.length == 0) {
                String errorMessage = "failed to write response packet with null,status >>" + getFlowName();
                LogInfo errorLog = createReportLog(flowTag, errorMessage, actionType, characteristicUuidString, false);
                sendLog(errorLog);
                return;
            }

            if (serviceUuid == null || characterUuid == null) {
                String errorMessage = "failed to write response packet with error service or characteristic,status >>" + getFlowName();
                LogInfo errorLog = createReportLog(flowTag, errorMessage, actionType, characteristicUuidString, false);
                sendLog(errorLog);
                return;
            }

            if (responseQueue == null) {
                String errorMessage = "failed to write response packet,response queue is null,status >>" + getFlowName();
                LogInfo errorLog = createReportLog(flowTag, errorMessage, actionType, characteristicUuidString, false);
                sendLog(errorLog);
                return;
            }

            boolean isConnected = (DeviceConnectState.CONNECTED_SUCCESS == connectState) ||
                    (DeviceConnectState.CONNECTED_GATT == connectState);

            if (!isConnected) {
                String errorMessage = "failed to add response packet,device is not connected..." + connectState + " ,status >>" + getFlowName();
                LogInfo errorLog = createReportLog(flowTag, errorMessage, actionType, characteristicUuidString, false);
                sendLog(errorLog);
                return;
            }

            splitAndQueuePackets(ByteConverter.toHexString(rawBytes), serviceUuid,
                    characterUuid, writeType, packetType, responseType);
        }
    }

    @SuppressLint("NewApi")
    protected boolean readCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        synchronized (this) {
            this.setBusy(true, "read characteristic....");
            String loguuid = BleLogFormatter.formatUuid(characteristicUuid);
            BluetoothGattService service = findService(serviceUuid);
            if (characteristicUuid == null || gatt == null || service == null) {
                String strFormat = (new StringBuilder("failed to read characteristic,for null >>")).append("service=").append(serviceUuid == null).append("; characteristic=").append(characteristicUuid == null).append("; gatt=").append(gatt == null).append("; targetService=").append(service == null).toString();
                sendLog(createReportLog(flowTag, strFormat, BleActionEventType.Read_Character, null, false));
                this.setBusy(false, "read characteristic....");
            } else {
                final BluetoothGattCharacteristic cr = service.getCharacteristic(characteristicUuid);
                if (cr == null) {
                    String errMessage = "failed to read characteristic,target characteristic=" + loguuid;
                    sendLog(createReportLog(flowTag, errMessage, BleActionEventType.Read_Character, loguuid, false));
                    this.setBusy(false, "read characteristic....");
                } else {
                    // Bit 2 is the Android PROPERTY_READ flag; without it the read is refused and
                    // only reported.
                    boolean hasReadPermission = ((cr.getProperties() & 2) != 0);
                    if (hasReadPermission) {
                        boolean readResult = gatt.readCharacteristic(cr);
                        if (!readResult) {
                            this.setBusy(false, "read characteristic....");
                            sendLog(createReportLog(flowTag, "failed to read characteristic,has exception...", BleActionEventType.Read_Character, loguuid, false));
                        }
                        return readResult;
                    } else {
                        String errMessage = "failed to read characteristic,no permission! character(" +
                                loguuid + ") permission >> " +
                                cr.getProperties();
                        sendLog(createReportLog(flowTag, errMessage, BleActionEventType.Read_Character, loguuid, false));
                        this.setBusy(false, "read characteristic....");
                    }
                }
            }
        }
        // Reached after every failure branch inside the lock; an accepted or rejected platform
        // read returns earlier.
        return false;
    }

    @SuppressLint("NewApi")
    protected boolean setIndication(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        final String logUUID = BleLogFormatter.formatUuid(characteristicUuid);

        BleActionEventType actionType = BleActionEventType.Close_Character;
        // The report event type follows the running flow: Enable_Character during an enable run,
        // and Close_Character in any other status.
        if (CharacteristicStatus.ENABLE_CHARACTERISTIC == characteristicStatus) {
            actionType = BleActionEventType.Enable_Character;
        }

        BluetoothGattCharacteristic characteristic;
        BluetoothGattDescriptor descriptor;
        BluetoothGattService service;
        LogInfo logInfo;
        String errorMsg;

        service = findService(serviceUuid);
        if (characteristicUuid == null || gatt == null || service == null) {
            errorMsg = (new StringBuilder("failed to set descriptor indicat,is null >>"))
                    .append("service=").append(serviceUuid == null)
                    .append("; characteristic=").append(characteristicUuid == null)
                    .append("; gatt=").append(gatt == null)
                    .append("; targetService=").append(service == null).toString();
            logInfo = createReportLog(flowTag, errorMsg, actionType, null, false);
            sendLog(logInfo);
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }

        characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            errorMsg = (new StringBuilder("failed to set descriptor indicat,target characteristic =")).append(logUUID).toString();
            logInfo = createReportLog(flowTag, errorMsg, actionType, logUUID, false);
            sendLog(logInfo);
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }

        if ((characteristic.getProperties() & 0x20) == 0) {
            errorMsg = (new StringBuilder("no indicat permission for this characteristic="))
                    .append(logUUID).append("; next..").toString();
            logInfo = createReportLog(flowTag, errorMsg, actionType, logUUID, false);
            sendLog(logInfo);
            // Passing over keeps the enable run moving: in an enable run,
            // disableNextCharacteristic steps to the next queued characteristic or reports
            // ENABLE_DONE.
            disableNextCharacteristic(serviceUuid, characteristicUuid);
            return false;
        }

        descriptor = characteristic.getDescriptor(descriptorUuid);
        if (descriptor == null) {
            Object[] format = new Object[]{
                    (new StringBuilder("failed to set descriptor indicat,target descriptor is null="))
                            .append(descriptor == null).toString()};
            logInfo = createReportLog(flowTag, (String) format[0], actionType, logUUID, false);
            sendLog(logInfo);
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }

        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        boolean result = gatt.writeDescriptor(descriptor);
        if (!result) {
            logInfo = createReportLog(flowTag, "failed to set descriptor indicat,has exception...", actionType, logUUID, false);
            sendLog(logInfo);
        }
        return result;
    }

    @SuppressLint("NewApi")
    protected boolean setDescriptorNotify(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, boolean enable) {
        String loguuid = BleLogFormatter.formatUuid(characteristicUuid);
        BleActionEventType type = BleActionEventType.Close_Character;
        if (enable) {
            type = BleActionEventType.Enable_Character;
        }
        BluetoothGattService service = findService(serviceUuid);
        if (characteristicUuid == null || gatt == null || service == null) {
            String message = (new StringBuilder("failed to set descriptor notify,is null >>"))
                    .append("service=").append(serviceUuid == null)
                    .append("; characteristic=").append(characteristicUuid == null)
                    .append("; gatt=").append(gatt == null)
                    .append("; targetService=").append(service == null)
                    .toString();
            sendLog(createReportLog(flowTag, message, type, null, false));
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }
        BluetoothGattCharacteristic cr = service.getCharacteristic(characteristicUuid);
        if (cr == null) {
            String message = "failed to set descriptor notify,target characteristic=" + loguuid;
            sendLog(createReportLog(flowTag, message, type, loguuid, false));
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }
        BluetoothGattDescriptor descriptor = cr.getDescriptor(descriptorUuid);
        if (descriptor == null) {
            Object[] format = new Object[]{
                    (new StringBuilder("failed to set descriptor notify,target descriptor is null="))
                            .append(descriptor == null).toString()};
            sendLog(createReportLog(flowTag, (String) format[0], type, loguuid, false));
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }
        byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        if (!enable) {
            value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        }
        descriptor.setValue(value);
        boolean isNotification = gatt.writeDescriptor(descriptor);
        if (!isNotification) {
            sendLog(createReportLog(flowTag, "failed to set descriptor notify,has exception...", type, loguuid, false));
        }
        return isNotification;
    }

    @SuppressLint("NewApi")
    protected boolean setCharacteristicNotify(UUID serviceUuid, UUID characteristicUuid, boolean enable) {
        String loguuid = BleLogFormatter.formatUuid(characteristicUuid);
        BleActionEventType type = BleActionEventType.Close_Character;
        if (enable) {
            type = BleActionEventType.Enable_Character;
        }
        BluetoothGattService service = findService(serviceUuid);
        if (characteristicUuid == null || gatt == null || service == null) {
            String message = (new StringBuilder("failed to set characteristic notify,is null >>"))
                    .append("service=").append(serviceUuid == null)
                    .append("; characteristic=").append(characteristicUuid == null)
                    .append("; gatt=").append(gatt == null)
                    .append("; targetService=").append(service == null)
                    .toString();
            sendLog(createReportLog(flowTag, message, type, null, false));
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }
        BluetoothGattCharacteristic cr = service.getCharacteristic(characteristicUuid);
        if (cr == null) {
            String message = "failed to set characteristic notify,target characteristic =" + loguuid;
            sendLog(createReportLog(flowTag, message, type, loguuid, false));
            disconnectGatt(DisconnectStatus.CANCEL);
            return false;
        }
        boolean isNotication = gatt.setCharacteristicNotification(cr, enable);
        if (!isNotication) {
            sendLog(createReportLog(flowTag, "failed to set characteristic notify,has exception...", type, loguuid, false));
        }
        return isNotication;
    }

    // Starts an enable run over a copy of the queue, filtered by targets. An empty or null queue
    // cancels the connection. The status is set to ENABLE_CHARACTERISTIC before the first step so
    // that notifyCharacteristicStatus(ENABLE_DONE) at the end differs from the stored status and
    // is delivered.
    protected void enableCharacteristics(Queue characteristicQueue, List targets) {
        synchronized (this) {
            if (characteristicQueue == null || characteristicQueue.size() == 0) {
                sendLog(createActionLog(flowTag, "failed to enable characteristic,is empty...", BleActionEventType.Close_Character, null, false));
                disconnectGatt(DisconnectStatus.CANCEL);
                return;
            }
            characteristicStatus = CharacteristicStatus.ENABLE_CHARACTERISTIC;
            enableQueue = new LinkedList(characteristicQueue);
            enableFilter = targets;
            BleLogger.log(this, (new StringBuilder("target enable characteristic >> ")).append(enableFilter).append(" ; queue >>").append(characteristicQueue).toString(), 3);
            // The head is taken out of the copy, so later nextCharacteristic calls return the
            // remaining entries in order.
            enableCurrent = (BaseGattCharacteristic) enableQueue.remove();
            enableCharacteristicFlow(enableCurrent, enableFilter);
        }
    }

    // Returns the count stored by setRetryCount, which resetState sets back to 0 on each connect.
    public int getLoopCount() {
        return retryCount;
    }

    // True only after requestDisconnect has set ready and a disconnect has been started, since
    // both flags must hold at once.
    public boolean isReady() {
        synchronized (this) {
            return ready && disconnecting;
        }
    }

    // Strips colons and upper-cases the stored address, so "aa:bb:cc:dd:ee:ff" becomes
    // "AABBCCDDEEFF". A null or empty address gives null.
    protected String getFormattedAddress() {
        synchronized (this) {
            if (this.address == null || this.address.length() == 0)
                return null;
            String formatmac = this.address.replace(":", "");
            formatmac = formatmac.toUpperCase();
            return formatmac;
        }
    }

    // Formats the current directive for logs by replacing underscores with slashes, then "XOR"
    // with "default", then lower-casing. For example, a directive printing as "READ_XOR" becomes
    // "read/default"; without a directive the text is "null".
    public String getFlowName() {
        synchronized (this) {
            String strFormat = "null";
            if (currentFlow != null) {
                strFormat = currentFlow.toString();
                strFormat = strFormat.replace('_', '/');
                strFormat = strFormat.replace("XOR", "default");
                strFormat = strFormat.toLowerCase();
            }
            return strFormat;
        }
    }

    public DeviceCallback getConnectionManager() {
        synchronized (this) {
            return connectionManager;
        }
    }

    protected boolean isBusy() {
        synchronized (this) {
            return busy;
        }
    }

    // Handles a disconnect asked for by the app. Without a gatt there is nothing to cancel, so it
    // marks the session disconnecting and idle (flow FREE), sets disconnectStatus to UNKNOWN and
    // asks GattConnectManager to disconnect by address. With a gatt it goes through
    // disconnectGatt(REQUEST), which respects the one-cancel guard.
    protected void requestDisconnect() {
        synchronized (this) {
            String laction = "send disconnect request from app now....";
            sendLog(createReportLog(flowTag, laction, BleActionEventType.Request_Disconnect, null, true));
            ready = true;
            if (gatt == null) {
                this.setBusy(false, "disconnect gatt with address");
                disconnecting = true;
                disconnectStatus = DisconnectStatus.UNKNOWN;
                currentFlow = OperatingDirective.FREE;
                flowType = BleTaskType.FREE;
                GattConnectManager.getInstance().disconnect(gatt, address);
            } else {
                disconnectGatt(DisconnectStatus.REQUEST);
            }
        }
    }

    // Advances protocolQueue the same way nextCharacteristic advances a characteristic queue: it
    // removes the current message and peeks the new head, which stays queued. For example, after
    // connect with [M1,M2,M3], M1 is already out, so the first call returns M2's directive, the
    // next removes M2 and returns M3's, and the one after returns null.
    public OperatingDirective nextProtocolMessage() {
        synchronized (this) {
            if (protocolQueue == null) {
                this.currentProtocol = null;
                currentFlow = null;
                String errMsg = "failed to get next protocol message froma queue,is empty...";
                BleLogger.log(this, errMsg, 1);
                return null;
            }
            protocolQueue.remove(currentProtocol);
            ProtocolMessage message = (ProtocolMessage) protocolQueue.peek();
            currentProtocol = message;
            // At the end of the queue, currentProtocol becomes null while currentFlow keeps the
            // last directive, so getFlowName still shows the last step.
            if (message == null || message.getOperatingDirective() == null) {
                BleLogger.log(this, (new StringBuilder("failed to get next protocol message from queue >> ")).append(message).toString(), 1);
                return null;
            }
            currentFlow = currentProtocol.getOperatingDirective();
            BleLogger.log(this, (new StringBuilder("next step is :")).append(currentFlow).toString(), 3);
            OperatingDirective operatingdirective = currentFlow;
            return operatingdirective;
        }
    }

    // Returns the packet to write next, leaving it at the head of responseQueue and removing it on
    // the following call. For example, with [P1,P2] and no current packet, the calls return P1,
    // then P2, then null. A null or empty queue returns null at once and clears currentResponse.
    public BlePacket nextResponsePackage() {
        synchronized (this) {
            if (responseQueue == null || responseQueue.size() <= 0) {
                currentResponse = null;
                BleLogger.log(this, "Done,no next response package to write,is over ....", 1);
                return null;
            }
            responseQueue.remove(currentResponse);
            BlePacket packet = (BlePacket) responseQueue.peek();
            if (packet != null) {
                currentResponse = packet;
                BleLogger.log(this, "next response package is :" + currentResponse.toString(), 3);
                return currentResponse;
            }
            currentResponse = null;
            BleLogger.log(this, "Done,no next response package to write ....", 1);
            return null;
        }
    }

    // Asks the device worker registered under flowTag for its upgrade status. It returns null when
    // no worker exists or the worker is not in CONNECTED_SUCCESS.
    public DeviceUpgradeStatus getUpgradeStatus() {
        BaseDeviceWorker worker = DeviceManager.getInstance().getDevice(this.flowTag);
        if (worker == null) return null;
        if (worker.getConnectState() != DeviceConnectState.CONNECTED_SUCCESS) return null;
        return worker.getUpgradeStatus();
    }
}
