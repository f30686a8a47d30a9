package com.dorrador.health.bean.request;

/**
 * Body of record/addStep: today's step count and its distance in km.
 */
public class AddStepRequest {
    private int stepNum;
    private float distance;

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
