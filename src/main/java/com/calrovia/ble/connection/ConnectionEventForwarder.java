/*
 * Receives GATT connection callbacks and turns each one into a Message posted to the manager's
 * handler, so the handling runs on that handler's looper thread rather than on the callback
 * thread. Each message's arg1 tags the event kind: 15 for connect, 16 for a GATT status change and
 * 19 for a disconnect. Its obj carries the payload. RestartHandler dispatches on these same codes.
 * Every callback does nothing while the manager has no stability listener.
 */
package com.calrovia.ble.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Message;

import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.pedometer.PedometerWorker;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ConnectionEventForwarder implements GattConnectionCallback {

    final ConnectionStabilityManager center;

    ConnectionEventForwarder(ConnectionStabilityManager connectionStabilityManager) {
        this.center = connectionStabilityManager;
    }

    @Override
    public void onGattStatusChanged(BluetoothGatt gatt, int gattStatus, int status, List<BluetoothGattService> servicesList, BaseDeviceWorker worker) {
        // A null worker or handler also drops the event silently. Only a null gatt gets a warning
        // log below.
        if (center.stabilityListener == null || worker == null || center.handler == null) {
            return;
        }
        if (gatt == null) {
            center.sendLog(center.createWarningLog(null, "faield to parsing gatt status change,is null..", BleActionEventType.Warning_Message, null, true));
            return;
        }

        // Only pedometer workers are forwarded. Status changes from any other worker kind are
        // ignored.
        if (worker instanceof PedometerWorker) {
            ArrayList<BluetoothGattService> temp = null;
            // A null or empty service list leaves temp null, so the "Gatt Service" entry is null
            // rather than an empty list. A non-empty list is copied into a new ArrayList.
            if (servicesList != null && servicesList.size() > 0) {
                temp = new ArrayList<BluetoothGattService>(servicesList);
            }

            // RestartHandler casts this map back to Map<String, Object> and hands it to
            // handleGattStatusChange.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("Bluetooth Gatt", gatt);
            params.put("Gatt Status", gattStatus);
            params.put("Connect Status", status);
            params.put("Protocol Handler", worker);
            params.put("Gatt Service", temp);
            Message msg = center.handler.obtainMessage();
            msg.obj = params;
            // gatt status change
            msg.arg1 = 16;
            center.handler.sendMessage(msg);
        }

    }

    @Override
    public void onConnected(String macAddress, BaseDeviceWorker protocolHandler) {
        if (center.stabilityListener == null)
            return;
        if (protocolHandler == null)
            return;
        Message msg = center.handler.obtainMessage();
        // connect request
        msg.arg1 = 15;
        msg.obj = macAddress;
        center.handler.sendMessage(msg);

    }

    @Override
    public void onDisconnected(String macAddress, BaseDeviceWorker worker) {
        // Locks on this forwarder, so concurrent disconnect callbacks post their messages one at a
        // time. The other callbacks take no lock.
        synchronized (this) {
            if (center.stabilityListener == null)
                return;

            if (worker == null)
                return;
            if (center.handler == null)
                return;
            Message msg = center.handler.obtainMessage();
            // device disconnect
            msg.arg1 = 19;
            msg.obj = macAddress;
            center.handler.sendMessage(msg);
        }
    }
}
