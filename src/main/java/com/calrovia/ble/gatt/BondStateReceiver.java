/*
 * Handles bond-state and pairing-request broadcasts for a GattSessionHandler. Each such broadcast
 * that carries a device address stores its bond-state extra in the handler's retryCount field, and
 * a warning is reported when that value changed. When the state becomes bonded while the handler's
 * disconnecting flag is set, the flag is cleared. Service discovery is then started on the
 * handler's ready GATT, unless getFormattedAddress returns true, in which case only a warning log
 * is sent.
 */
package com.calrovia.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calrovia.ble.connection.BleConnectionManager;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.LogInfo;

/**
 * 
 * <p>
 * 蓝牙配对状态广播接收处理
 * </p>
 */
class BondStateReceiver extends BroadcastReceiver {

    final GattSessionHandler connection;

    BondStateReceiver(GattSessionHandler connection) {
        super();
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with no action, no device extra or a device without an address are ignored.
        if (intent == null || intent.getAction() == null || intent.getAction().length() == 0) {
            return;
        }
        BluetoothDevice deviceObj = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (deviceObj == null || deviceObj.getAddress() == null) {
            return;
        }
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equalsIgnoreCase(intent.getAction()) || BluetoothDevice.ACTION_PAIRING_REQUEST.equalsIgnoreCase(intent.getAction())) {
            // Reports only when the new bond state differs from the stored one, so repeated
            // broadcasts with the same state are not logged. A missing extra reads as 0.
            if (connection.retryCount != intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0) && deviceObj != null) {
                String content = "device binding broadcast action:" + intent.getAction() + "; >> bondState:" + connection.retryCount + "; >> from :" + deviceObj.getAddress();
                BleActionReporter.getInstance().reportActionEvent(deviceObj.getAddress(), BleActionEventType.Warning_Message, true,
                        content, null);
            }
            connection.retryCount = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0);
            Log.e("ble-test", "bondState>> " + connection.retryCount + "; from device >> " + deviceObj.getAddress());
            if (BluetoothDevice.BOND_BONDED == connection.retryCount) {
                // The flag is cleared before the request, so one bonding event starts discovery at
                // most once per time the flag is set.
                if (connection.disconnecting) {
                    connection.disconnecting = false;
                    if (!connection.getFormattedAddress()) {

                        BleActionReporter.getInstance().reportActionEvent(deviceObj.getAddress(),
                                BleActionEventType.Warning_Message, true, "discover service after bond success...", null);

                        BleConnectionManager.getInstance().discoverServices(connection.ready, deviceObj.getAddress());
                    } else {
                        LogInfo log = connection.createWarningLogInfo(connection.writeFailed,
                                "no permission to sent discover service request,devcie is disconnect...",
                                BleActionEventType.Warning_Message, null, true);
                        connection.sendLog(log);
                    }
                }
            }
        }
    }
}
