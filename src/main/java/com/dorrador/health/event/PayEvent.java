/*
 * Payment outcome event holding a RESULT value; isSuccess is true only for SUCCESS, so FAIL,
 * CANCEL or null give false.
 */
package com.dorrador.health.event;

public class PayEvent {

    public RESULT getResult() {
        return result;
    }

    public PayEvent(RESULT result){
        this.result = result;
    }

    public boolean isSuccess(){
        return this.result == RESULT.SUCCESS;
    }
    public RESULT result;

    public enum RESULT{
        SUCCESS,
        FAIL,
        CANCEL
    }
}
