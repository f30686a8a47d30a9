// Stand-in for the native library libLSWifiConfig (the Wi-Fi scale's configuration side), which is
// absent here. LSWifiConfig falls back to it when its native methods are not linked. It plays a
// scale in configuration mode: it takes the network name and password and answers through
// LSWifiConfig.handler(int) on the main thread, as the library does: 0 when the scale took them,
// 2 (error) when no network name was given. stop() before the answer cancels it.
package com.calrovia.wificonfig;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

final class LSWifiConfigNative {
    private static int timeout;
    private static Runnable pending;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LSWifiConfigNative() {}

    static void reset() {
        stop();
        timeout = 0;
    }

    static void setTimeout(int seconds) {
        timeout = seconds;
    }

    static int getTimeout() {
        return timeout;
    }

    static void start(String ssid, String password) {
        stop();
        final int code = TextUtils.isEmpty(ssid) ? 2 : 0;
        pending = () -> {
            pending = null;
            LSWifiConfig.handler(code);
        };
        MAIN.post(pending);
    }

    static void stop() {
        if (pending != null) {
            MAIN.removeCallbacks(pending);
            pending = null;
        }
    }
}
