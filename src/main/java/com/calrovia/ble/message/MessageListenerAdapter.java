/*
 * Bridges message sources to the manager's background thread: each received app message is posted
 * to the manager's handler with arg1 set to 1, the marker the handler requires, and is dropped
 * while no handler exists.
 */
package com.calrovia.ble.message;

import android.os.Message;

import com.calrovia.ble.message.model.AppMessage;

class MessageListenerAdapter implements MessageListener {


    final MessageManager manager;

    MessageListenerAdapter(MessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMessage(Object sender, AppMessage appMessage) {
        synchronized (this) {
            if (this.manager.handler != null) {
                Message message = this.manager.handler.obtainMessage();
                message.arg1 = 1;
                message.obj = appMessage;
                this.manager.handler.sendMessage(message);
            }
        }
    }
}
