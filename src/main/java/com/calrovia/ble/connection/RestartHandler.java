/*
 * Dispatches manager work on the looper it was built with, keyed by message.arg1: 15 is a connect
 * request, 16 a GATT status change, 17 and 18 Bluetooth start failure and success, 19 a device
 * disconnect and 20 a stable-status change. Because every case runs on that one looper thread, the
 * calls into the manager run one after another. Codes outside this set are ignored. Any exception,
 * including a ClassCastException when obj has the wrong type, is caught and logged with the code.
 */
package com.calrovia.ble.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.constant.ConnectionStableStatus;
import com.calrovia.ble.connection.action.ActionType;
import com.calrovia.ble.connection.action.BluetoothGattAction;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import java.util.Map;

class RestartHandler extends Handler {

    final ConnectionStabilityManager center;

    public RestartHandler(ConnectionStabilityManager connectionStabilityManager, Looper myLooper) {
        super(myLooper);
        this.center = connectionStabilityManager;
    }

    @Override
    public void handleMessage(Message message) {
        if (message == null)
            return;
        try {
            if (15 == message.arg1) {
                // connect request
                center.onConnectRequest((String) message.obj);
            } else if (16 == message.arg1) {
                // gatt status change
                center.handleGattStatusChange((Map<String, Object>) message.obj);
            } else if (18 == message.arg1) {
                // start bluetooth success
                if (center.listener != null)
                    center.listener.onStartBluetoothSuccess();
            } else if (17 == message.arg1) {
                // start bluetooth failure
                if (center.listener != null)
                    center.listener.onStartBluetoothFailure();
            } else if (19 == message.arg1) {
                // device disconnect
                String macAddress = (String) message.obj;
                // A recorded connection for that address is marked CONNECTION_BLOCKING, stamped
                // with the current time and stored again. With no record, the disconnect is
                // dropped.
                BluetoothGattAction action = center.findConnection(macAddress);
                if (action != null) {
                    action.setActionType(ActionType.CONNECTION_BLOCKING);
                    action.setDisconnectTime(System.currentTimeMillis());
                    center.storeConnectionResult(macAddress, action);
                }
            } else if (20 == message.arg1) {
                // connection stable status change
                ConnectionStableStatus status = (ConnectionStableStatus) message.obj;
                // The status reaches the listener only when one is set, after a warning log. A
                // null status is logged as "null" and still passed on.
                if (center.stabilityListener != null) {

                    String message_str = "callback connection status >> " + (status == null ? null : status.getStatusStringValue());
                    center.sendLog(center.createWarningLog(null, message_str, BleActionEventType.Warning_Message, null, true));
                    center.stabilityListener.onConnectionStableStatusChange(status);
                }

            }

        } catch (Exception e) {
            // Only arg1 goes into the log. The message's obj is left out.
            String message_str = "failed to handle message on restart centre,type =" + message.arg1;
            center.sendLog(center.createLog(null, message_str, BleActionEventType.Warning_Message, null, true));
            e.printStackTrace();
        }

    }
}
