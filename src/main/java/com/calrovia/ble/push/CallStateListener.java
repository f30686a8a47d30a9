/*
 * Forwards each phone call-state change to the push manager's handler, with the incoming number in
 * obj and the state in arg2.
 */
package com.calrovia.ble.push;

import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电监听器
 */
class CallStateListener extends PhoneStateListener {

	final PushManager manager;

	CallStateListener(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Any new state cancels a pending reset, and only ringing schedules one, so a ring with no
		// further state change for 10 seconds resets the phone state.
		manager.pushHandler.removeCallbacks(manager.phoneStateResetTask);
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			manager.pushHandler.postDelayed(manager.phoneStateResetTask, 10000L);
		}
		Message msg = manager.pushHandler.obtainMessage();
		msg.obj = incomingNumber;
		msg.arg2 = state;
		// 6: 手机通话状态变化
		msg.arg1 = 6;
		manager.pushHandler.sendMessage(msg);
	}
}
