// Stand-in for UMeng share's ContextUtil (com.umeng.socialize.utils): hands out the application context.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        if (context != null) sContext = context.getApplicationContext();
    }

    /** The application context given by the stand-ins, else the running process's Application. */
    public static Context getContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                sContext = (Context) app;
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
