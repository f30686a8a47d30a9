// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.TimeUtils): the current date, and the distance between a
// time and now in whole units (unit given in milliseconds, e.g. 86400000 for days).
package com.blankj.utilcode.util;

import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static long getTimeSpanByNow(long millis, int unit) {
        return Math.abs(millis - System.currentTimeMillis()) / unit;
    }
}
