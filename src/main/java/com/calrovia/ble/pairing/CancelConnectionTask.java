/*
 * Runnable that, when Bluetooth is available, calls connectDevice on the shared
 * PedometerConnection and then disconnects it with CANCEL status. Otherwise it only sends a report
 * that the connection request went unhandled.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class CancelConnectionTask implements Runnable{

    final   PedometerConnection connection;

    CancelConnectionTask(PedometerConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        if(!BleConnectionManager.getInstance().isBluetoothAvailable()) {
            connection.sendReport(connection.createReport(connection.actionId, "unhandle connection request,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            return;
        }
        connection.connectDevice();
        connection.disconnect(DisconnectStatus.CANCEL, -1);
    }
}
