/*
 * Forwards Bluetooth callbacks. A status code goes to the owning LsBleManager for analysis, while
 * each connect-state change goes first to the push singleton and then to the connection stability
 * singleton, with the same device and state for both.
 */
package com.calrovia.ble;

import android.bluetooth.BluetoothDevice;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.connection.ConnectionStabilityManager;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.transfer.BluetoothStatusCallback;

class BluetoothCallbackAdapter implements BluetoothStatusCallback {
    final LsBleManager manager;

    BluetoothCallbackAdapter(LsBleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBluetoothStatus(int status) {
        this.manager.analyseBluetoothStatus(status);
    }

    @Override
    public void onDeviceConnectStateChanged(BluetoothDevice device, DeviceConnectState state) {
        PushManager.getInstance().onDeviceConnectStateChanged(device, state);
        ConnectionStabilityManager.getInstance().onDeviceConnectState(device, state);
    }
}
