/*
 * Handler that runs on the given looper and delivers a start-measure result. Messages with arg1 =
 * 1 carry a Boolean in obj, which is passed with the MAC address to measuringListener. The
 * listener is then cleared and startMeasuringFlag is reset.
 */
package com.calrovia.ble.pedometer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * delivers the start measuring result to the measuring listener
 */
class StartMeasureHandler extends Handler {

    final DataSyncDevice connection;

    public StartMeasureHandler(final DataSyncDevice connection, Looper looper) {
        super(looper);
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages without obj are dropped, because the unboxing below needs a Boolean.
        if (msg == null || msg.obj == null) {
            return;
        }
        if (1 == msg.arg1) {
            boolean success = (Boolean) msg.obj;
            if (connection.measuringListener != null) {
                connection.startMeasuringFlag = false;
                connection.measuringListener.onStartMeasuringResults(connection.macAddress, success);
                // Clearing the listener means any later result is ignored until a new listener is
                // set.
                connection.measuringListener = null;
            }
        }
    }
}
