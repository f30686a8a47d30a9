/*
 * An Android Handler bound to the given Looper that keeps the pairing session; messages it
 * receives are read but cause no session calls.
 */
package com.calrovia.ble.pairing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SessionHandler extends Handler {
    final DevicePairWorker session;

    public SessionHandler(DevicePairWorker session, Looper thread) {
        super(thread);
        this.session = session;
    }

    @Override
    public void handleMessage(Message msg) {
        // Null messages are ignored.
        if (msg == null) {
            return;
        }
        Object obj = msg.obj;
    }
}
