/*
 * Runnable that ends a pairing session. With Bluetooth on, it clears the session's pending request
 * and then disconnects with CANCEL status. With Bluetooth off, it only hands a Reconnect_Message
 * directive, flagged false, to the session.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;

class PairConnectTimeoutTask implements Runnable {
    PairConnectTimeoutTask(DevicePairSession pair) {
        this.pair = pair;
    }

    @Override
    public void run() {
        if (!BleConnectionManager.getInstance().isBluetoothOn()) {
            pair.handleCommand(pair.buildDirective(pair.address, "unhandle connection request,bluetooth status error..", BleActionEventType.Reconnect_Message, null, false));
            return;
        }
        //clear cache data.
        pair.clearPendingRequest();
        pair.handleDisconnect(DisconnectStatus.CANCEL);

    }

    final DevicePairSession pair;

}
