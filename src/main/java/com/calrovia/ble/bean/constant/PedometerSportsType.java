/*
 * Maps pedometer sport kinds to numeric codes 0x01 to 0x06 and looks a kind up by its code.
 */
package com.calrovia.ble.bean.constant;

public enum PedometerSportsType {
    RUNNING(0x01),

    WALKING(0x02),

    CYCLING(0x03),

    SWIMMING(0x04),

    BODY_BUILDING(0x05),

    RUNNABLE_NEW(0x06);

    private int value;

    private PedometerSportsType(int value) {
        this.value = value;
    }

    /**
     * Scans every constant and keeps the last one whose value matches; an unmatched code such as 0
     * or 0x07 falls back to RUNNING rather than null.
     */
    public static PedometerSportsType getPedometerSportsType(int value) {
        PedometerSportsType type = PedometerSportsType.RUNNING;
        PedometerSportsType[] sportsTypes = PedometerSportsType.values();
        for (PedometerSportsType sportsType : sportsTypes) {
            if (sportsType.value == value)
                type = sportsType;
        }

        return type;
    }
}
