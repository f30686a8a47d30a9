// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ScreenUtils): the screen width in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        Point point = new Point();
        // Calls getRealSize on every API level, but that method exists only from API 17;
        // AndroidUtilCode itself uses getSize below API 17.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
