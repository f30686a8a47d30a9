/*
 * Buckets the time elapsed since a millisecond timestamp into an ActionTimePeriod. The upper
 * bounds are inclusive, so exactly 5 seconds gives PERIOD_5 and exactly 600 seconds gives
 * PERIOD_MAX. PERIOD_0 is never returned.
 */
package com.calrovia.ble.connection.action;

public class TimePeriodCalculator {

    public static ActionTimePeriod periodOf(long requestTime) {

        ActionTimePeriod actionTimePeriod = ActionTimePeriod.UNKNOWN;
        // A zero timestamp means no request time was recorded.
        if (requestTime == 0)
            return actionTimePeriod;
        long time = System.currentTimeMillis();
        // Truncates to whole seconds. A request made 61,500 ms ago gives 61, which is PERIOD_120.
        // A future timestamp gives a negative value, matches no branch and stays UNKNOWN.
        int seconds = (int) ((time - requestTime) / 1000);

        if (seconds >= 0 && seconds <= 5) {
            actionTimePeriod = ActionTimePeriod.PERIOD_5;
        } else if (seconds > 5 && seconds <= 60) {
            actionTimePeriod = ActionTimePeriod.PERIOD_60;
        } else if (seconds > 60 && seconds <= 120) {
            actionTimePeriod = ActionTimePeriod.PERIOD_120;
        } else if (seconds > 120 && seconds <= 300) {
            actionTimePeriod = ActionTimePeriod.PERIOD_300;
        } else if (seconds > 300 && seconds < 600) {
            actionTimePeriod = ActionTimePeriod.PERIOD_600;
        } else if (seconds >= 600) {
            actionTimePeriod = ActionTimePeriod.PERIOD_MAX;
        }
        return actionTimePeriod;

    }
}
