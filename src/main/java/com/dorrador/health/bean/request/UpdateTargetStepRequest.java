/*
 * Holds a target step update. select starts at 0, which is the weight kind, so callers must set it
 * to 1 for this body.
 */
package com.dorrador.health.bean.request;

/**
 * Target step count update sent to user/update with select 1.
 */
public class UpdateTargetStepRequest {

    private String Id;
    private int select;
    /**
     * This is a plain int with no range check here. A value never set is sent as 0.
     */
    private int targetStepNum;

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

    public int getTargetStepNum() {
        return targetStepNum;
    }

    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }
}
