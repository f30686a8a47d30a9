/*
 * Android Handler that runs on the looper passed in and holds the pairing session. Its
 * handleMessage reads msg.obj only for a non-null message.
 */
package com.calrovia.ble.pairing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PairMessageHandler extends Handler {
    public PairMessageHandler(DevicePairSession pair, Looper looper) {
        super(looper);
        this.pair = pair;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            Object object = msg.obj;
        }
    }

    final DevicePairSession pair;
}
