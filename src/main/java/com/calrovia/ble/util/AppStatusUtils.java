package com.calrovia.ble.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app runs in the foreground, for the connection logs.
 */
public final class AppStatusUtils {

	private AppStatusUtils() {
	}

	/** "foreground", "background" or "unknown" (no context). */
	public static String getAppStatus(Context context) {
		if (context == null) {
			return "unknown";
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (context.getPackageName().equals(info.processName)) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? "foreground" : "background";
				}
			}
		}
		return "background";
	}
}
