package com.calrovia.ble.log;

import android.util.Log;

import com.calrovia.ble.log.report.bean.BleActionEventType;

/**
 * Records the Bluetooth actions of a device (connect, discover, write, receive ...) in logcat,
 * one line per action with the device tag, the outcome and the data.
 */
public final class BleActionReporter {

	private static final BleActionReporter INSTANCE = new BleActionReporter();

	public static BleActionReporter getInstance() {
		return INSTANCE;
	}

	private BleActionReporter() {
	}

	public void report(String deviceTag, BleActionEventType type, boolean success, String data, String remark) {
		Log.println(success ? Log.DEBUG : Log.WARN, "BleActionReporter",
				deviceTag + " " + type + (success ? " ok " : " failed ") + data + (remark == null ? "" : " (" + remark + ")"));
	}
}
