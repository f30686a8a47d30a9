/*
 * Turns device-worker callbacks into work for the pairing manager. Most events are wrapped in an
 * Android Message whose arg1 tells the manager's handler which event it is. Configuration and
 * setting results are handled right here instead: the matching PairCallback is told, then cleared,
 * the device's worker is released, and the MAC is dropped from pairingDevices. Once pairingDevices
 * is empty, the manager is set back to FREE.
 */
package com.calrovia.ble.pairing;

import android.os.Bundle;
import android.os.Message;

import com.calrovia.ble.PairCallback;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WriteSuccessMessage;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.DeviceConfigState;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.ProductUserInfoType;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.push.PushManager;

import java.util.List;
import java.util.UUID;

/**
 * One relay serves every device the given manager pairs, so each event is keyed by MAC address or
 * carries the device info.
 */
class PairingCallbackRelay extends DeviceCallback {

    final PairingManager manager;

    PairingCallbackRelay(PairingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDeviceDiscovered(LsDeviceInfo device, int rssi) {
        // blood pressure devices using the command start protocol take the mac address as broadcast id
        if (device != null && ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL.toString().equalsIgnoreCase(device.getProtocolType())) {
            if (device.getMacAddress() != null) {
                // For devices of this protocol, the broadcast ID becomes the MAC with its colons
                // stripped. A MAC shaped like "01:02" would give "0102".
                device.setBroadcastID(device.getMacAddress().replace(":", ""));
            }
        }
        // The handler tells events apart by arg1 and gets the RSSI in arg2. The device can still
        // be null here, since the null check above only guards the ID rewrite.
        Message msg = manager.handler.obtainMessage();
        msg.obj = device;
        msg.arg1 = 8;
        msg.arg2 = rssi;
        manager.handler.sendMessage(msg);
    }


    @Override
    public void onDeviceConfigResult(LsDeviceInfo deviceInfo, DeviceConfigState state, int operation) {
        if (deviceInfo == null) {
            // With no device info there is no MAC to look up a callback, worker or pairing entry,
            // so only a warning is logged.
            manager.printLogMessage(manager.getActionEventLog(null, "failed to callback device config results....", BleActionEventType.Warning_Message, null, true));
            return;
        }

        PairCallback paircallback = manager.getPairCallback(deviceInfo.getMacAddress());
        if (paircallback == null) {
            manager.printLogMessage(manager.formatLogMessage("failed to callback config results,is null...", 1));
        } else {
            // The result is true only for CONFIG_SUCCESS. Every other state is reported as false.
            paircallback.onWifiPasswordConfigResults(deviceInfo, (state == DeviceConfigState.CONFIG_SUCCESS), operation);
        }
        // The callback is cleared, and the device taken out below, even when no callback was
        // found, so a missing listener still ends this device's pairing.
        manager.clearPairCallback(deviceInfo.getMacAddress());
        BaseDeviceWorker deviceWorker = manager.findWorker(deviceInfo.getMacAddress());
        if (deviceWorker != null) {
            deviceWorker.release();
        }
        manager.pairingDevices.remove(deviceInfo.getMacAddress());
        if (manager.pairingDevices == null || manager.pairingDevices.size() == 0) {
            // FREE is set only after the last pairing device has reported its result.
            manager.changeStatus(ManagerStatus.FREE, "on paired results");
        }
    }

    @Override
    public void onRawDataReceived(LsDeviceInfo deviceInfo, byte[] rawData, UUID serviceUUID) {
    }


    /**
     * notice ,send Message to pairing handler
     */
    @Override
    public void onNotice(String content) {
        // The notice text goes to the handler unchanged, as the message object.
        Message msg = manager.handler.obtainMessage();
        msg.obj = content;
        msg.arg1 = 21;
        manager.handler.sendMessage(msg);
    }


    /**
     * received device setting command feedback
     */
    @Override
    public void onDeviceConfigInfoChanged(String macAddress, DeviceConfigInfoType configType, int operation) {
        PairCallback paircallback = manager.getPairCallback(macAddress);
        if (paircallback != null) {
            // Only these two config types reach a listener method. Any other type gets no
            // callback, but the callback is still cleared below.
            if (DeviceConfigInfoType.CLEAR_USER_RECORDS == configType) {
                //received cmd feedback
                paircallback.onClearUserRecordsStateChange(macAddress, operation);
            } else if (DeviceConfigInfoType.UPDATE_DEVICE_UNIT == configType) {
                paircallback.onDeviceUnitUpdateStateChange(macAddress, operation);
            }
            manager.clearPairCallback(macAddress);
            BaseDeviceWorker deviceWorker = manager.findWorker(macAddress);
            if (deviceWorker != null) {
                deviceWorker.release();
                // Unlike onDeviceConfigResult, the MAC leaves pairingDevices only when a worker
                // was found. A device with no worker keeps the manager from going FREE.
                manager.pairingDevices.remove(macAddress);
            }
        } else {
            // With no callback, nothing is cleared or released, yet the FREE check below still
            // runs.
            manager.printLogMessage(manager.formatLogMessage("failed to return paired results,is null...", 1));
        }
        if (manager.pairingDevices == null || manager.pairingDevices.size() == 0) {
            manager.changeStatus(ManagerStatus.FREE, "on paired results");
        }
    }

    @Override
    public void onOperationCommand(String macAddress, OperationCommand pairCommand) {
        // forward the operation command to the pairing handler
        Message msg = manager.handler.obtainMessage();
        Bundle b = new Bundle();
        // The MAC and the command's numeric value travel in the Bundle, not in obj. A null
        // pairCommand would throw here before anything is sent.
        b.putString("deviceMac", macAddress);
        b.putInt("pairingMode", pairCommand.getValue());
        msg.setData(b);
        msg.arg1 = 20;
        manager.handler.sendMessage(msg);
    }

    /**
     * user info has been written to the device
     *
     * @param macAddress the device macAddress
     * @param deviceId   the device unique id
     * @param memberId   user member id
     */
    @Override
    public void onUserInfoWritten(String macAddress, String deviceId, String memberId, ProductUserInfoType infoType) {
        // Before handing off to the handler, the written user info type is also reported to
        // PushManager.
        BleLogger.log(this, "receive call back for user info write successfully...", 3);
        WriteSuccessMessage message = new WriteSuccessMessage();
        message.setMacAddress(macAddress);
        message.setDeviceId(deviceId);
        message.setMemberId(memberId);
        message.setUserInfoType(infoType);
        PushManager.getInstance().notifyUserInfoWritten(infoType);
        Message msg = manager.handler.obtainMessage();
        msg.obj = message;
        msg.arg1 = 12;
        manager.handler.sendMessage(msg);
    }

    /**
     * call back measurement data to handler
     *
     * @param devicemac measurement device mac address
     * @param datalist  measurement data instance list
     */
    @Override
    public void onDataListReceived(String devicemac, List datalist) {
        // The MAC and the measurement list are packed into one HandlerMessage, because a Message
        // has only a single obj slot.
        HandlerMessage handlerMessage = new HandlerMessage();
        handlerMessage.setMacAddress(devicemac);
        handlerMessage.setData(datalist);
        Message msg = manager.handler.obtainMessage();
        msg.obj = handlerMessage;
        msg.arg1 = 9;
        manager.handler.sendMessage(msg);
    }


    /**
     * forward device status to the pairing handler
     */
    @Override
    public void onDeviceStatus(LsDeviceInfo deviceInfo, int status) {
        Message deviceMsg = manager.handler.obtainMessage();
        deviceMsg.obj = deviceInfo;
        // As in discovery, arg2 carries a second integer, here the device status.
        deviceMsg.arg1 = 22;
        deviceMsg.arg2 = status;
        manager.handler.sendMessage(deviceMsg);
    }

    @Override
    public void onMacEvent(String MacAddress) {
        Message Msg = manager.handler.obtainMessage();
        // Only the MAC string is forwarded. Any further meaning of the event is left to the
        // handler.
        Msg.obj = MacAddress;
        Msg.arg1 = 23;
        manager.handler.sendMessage(Msg);
    }
}
