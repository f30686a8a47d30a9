package com.calrovia.ble.pairing;

import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.pedometer.DataPackage;

/**
 * Reports a resend and writes the data package at the head of the session's pending queue again.
 * peek leaves the package queued, so it can be resent on a later run.
 */
class ResendWriteTask implements Runnable {
    final DevicePairWorker session;

    ResendWriteTask(DevicePairWorker session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.reportActionEvent(session.createActionEvent(session.macAddress, "resend write command", BleActionEventType.Warning_Message, null, true));
        session.writeCommand((DataPackage) session.pendingPackets.peek());
    }
}
