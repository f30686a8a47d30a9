/*
 * Request body for changing a weight unit, carrying the record Id, a select value and the unit
 * code. Each is set and read through plain accessors, and the two ints stay 0 until set.
 */
package com.dorrador.health.bean.request;

public class UpdateWeightUnitRequest {

    private String Id;
    private int select;
    private int weightUnit;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }
}
