/*
 * Runs on the manager's background looper and turns queued app messages into delivered ones. Each
 * message marked with arg1 1 gets its SMS title localized and is formatted into bytes stored on
 * the message. It is then cached under its id in the manager and passed to the manager's callback.
 * Messages with no payload, no registered callback or a different marker are dropped.
 */
package com.calrovia.ble.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.message.model.AppMessage;
import com.calrovia.ble.message.model.MessageFormatter;

class MessageHandler extends Handler {

    final MessageManager manager;


    public MessageHandler(MessageManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg == null) {
            return;
        }

        if (msg.obj == null) {
            return;
        }

        // Once release has cleared the callback, messages still waiting in the queue end here and
        // are neither cached nor delivered.
        if (this.manager.listener == null) {
            return;
        }

        if (msg.arg1 == 1 && (msg.obj instanceof AppMessage)) {
            AppMessage appMessage = (AppMessage) msg.obj;

            if (appMessage == null) {
                return;
            }
            // A message with no content is only reported as a warning log entry; it is never
            // cached or delivered.
            if ((appMessage.getContent() == null)) {
                this.manager.printLogMessage(this.manager.buildLogInfo(null, "failed to parse app message...",
                        BleActionEventType.Warning_Message, null, true));
                return;
            }
            if (appMessage.getContent().getType() == MessageType.SMS) {
                String title = this.manager.localize(appMessage.getContent().getTitle());
                appMessage.getContent().setTitle(title);
            }
            byte[] data = MessageFormatter.format(appMessage);
            appMessage.setData(data);
            this.manager.putMessage(appMessage.getMessageId(), appMessage);

            // Checked again because release can clear the callback from another thread while this
            // message is being formatted.
            if (this.manager.listener != null) {
                this.manager.listener.onMessageReceived(appMessage);
            }
        }
    }
}
