/*
 * Holds a target weight update. select starts at 0, which already matches this kind of update. Id
 * stays null until set.
 */
package com.dorrador.health.bean.request;

/**
 * Target weight update sent to user/update with select 0.
 */
public class UpdateTargetWeighRequest {

    private String Id;
    private int select;
    /**
     * The target weight is an int, so a weight such as 62.5 must be rounded or cut by the caller
     * before setTargetWeight.
     */
    private int targetWeight;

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

    public int getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(int targetWeight) {
        this.targetWeight = targetWeight;
    }
}
