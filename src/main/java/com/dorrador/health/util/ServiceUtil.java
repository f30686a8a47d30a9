package com.dorrador.health.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Service state queries.
 */
public class ServiceUtil {

    /**
     * Whether a service of this app with the given class name is running now.
     */
    public static boolean isServiceWork(Context context, String serviceName) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }
}
