/*
 * Name, value and unit for display. A value equal to -10000 is shown as the not-supported text
 * with an empty unit.
 */
package com.dorrador.health.module.coach.bean;

public class HealthyInfo {
    private static final float VALUE_INVALID = -10000f;
    private String name;
    private String value;
    private String unit;

    public HealthyInfo(String name, String value, String unit) {
        this.name = name;
        // The value must parse as a float, or the constructor throws.
        float v = Float.parseFloat(value);
        if (v == VALUE_INVALID) {
            this.value = "暂不支持";
            this.unit = "";
        } else {
            this.value = value;
            this.unit = unit;
        }

    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
