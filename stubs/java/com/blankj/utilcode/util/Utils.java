// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): finds the running Application for the static helpers,
// which the project calls without any init.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private static Application app;

    private Utils() {
    }

    static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running Application", e);
            }
        }
        return app;
    }
}
