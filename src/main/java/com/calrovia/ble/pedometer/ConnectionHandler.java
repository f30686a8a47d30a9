/*
 * Android Handler that runs on the supplied Looper and keeps a PushMessageWorker; handleMessage
 * returns on a null message and otherwise only reads the message's object.
 */
package com.calrovia.ble.pedometer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ConnectionHandler extends Handler {
    final PushMessageWorker connection;

    public ConnectionHandler(PushMessageWorker connection, Looper looper) {
        super(looper);
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        Object messageObject = msg.obj;
    }


}
