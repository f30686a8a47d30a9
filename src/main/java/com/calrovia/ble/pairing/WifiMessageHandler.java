/*
 * Android Handler that runs on the looper passed in and holds the configuration worker. Its
 * handleMessage reads msg.obj only for a non-null message.
 */
package com.calrovia.ble.pairing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WifiMessageHandler extends Handler {
    public WifiMessageHandler(DeviceConfigWorker worker, Looper looper) {
        super(looper);
        this.worker = worker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            Object object = msg.obj;
        }
    }

    final DeviceConfigWorker worker;
}
