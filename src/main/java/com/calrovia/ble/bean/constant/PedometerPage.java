/*
 * Lists the pedometer pages, each paired with a consecutive command number from 0 (TIME) to 14
 * (BATTERY), which getCommand returns.
 */
package com.calrovia.ble.bean.constant;

public enum PedometerPage {
    TIME(0),
    STEP(1),
    CALORIE(2),
    DISTANCE(3),
    HEARTRATE(4),
    RUNNING(5),
    WALKING(6),
    CYCLING(7),
    SWIMMING(8),
    BODY_BUILDING(9),
    CLIMBING(10),
    DAILY_DATA(11),
    STOPWATCH(12),
    WEATHER(13),
    BATTERY(14);

    private int command;

    private PedometerPage(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

}
