/*
 * Runs when a characteristic read gets no answer in time. It clears the session's reading flag and
 * reports the failure. It then disconnects with CANCEL status, unless Bluetooth is off.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class ReadCharacteristicTimeoutTask implements Runnable {
    final DevicePairWorker session;

    ReadCharacteristicTimeoutTask(DevicePairWorker session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.setReadingState(false, "on read character timesout");
        String message = "failed to read character,times out....";
        session.reportActionEvent(session.buildActionEvent(session.macAddress, message, BleActionEventType.Read_Character, null, false));
        // With Bluetooth disabled no disconnect is requested; the method only reports a warning
        // and returns.
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            String mes = "unhandle read character request,bluetooth status error..";
            session.reportActionEvent(session.buildActionEvent(session.macAddress, mes, BleActionEventType.Warning_Message, null, false));
            return;
        }
        session.disconnectDevice(DisconnectStatus.CANCEL);
    }
}
