/*
 * Relays each push message from the message layer onto the push manager's handler, passing the
 * PushMessage itself in obj so it is handled on that handler's thread.
 */
package com.calrovia.ble.push;

import android.os.Message;

import com.calrovia.ble.message.MessageListener;
import com.calrovia.ble.message.model.PushMessage;

/**
 * 消息数据包中继器
 */
class MessageRelay extends MessageListener {

	final PushManager manager;

	MessageRelay(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void onPushMessage(PushMessage message) {
		Message msg = manager.pushHandler.obtainMessage();
		msg.obj = message;
		// 7: app消息
		msg.arg1 = 7;
		manager.pushHandler.sendMessage(msg);
	}
}
