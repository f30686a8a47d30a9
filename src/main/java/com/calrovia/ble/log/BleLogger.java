package com.calrovia.ble.log;

import android.util.Log;

/**
 * Logs SDK messages to logcat, tagged with the simple class name of the sender. Level 1 marks a
 * warning, higher levels are debug output.
 */
public final class BleLogger {

	private BleLogger() {
	}

	public static void log(Object sender, String msg, int level) {
		String tag = sender == null ? "BleLogger" : sender.getClass().getSimpleName();
		Log.println(level <= 1 ? Log.WARN : Log.DEBUG, tag, String.valueOf(msg));
	}
}
