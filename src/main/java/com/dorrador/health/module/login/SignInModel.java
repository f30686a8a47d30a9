/*
 * Holds the form values of the phone sign-up screen, bound into the layout by SignInActivity and
 * read there for checks and for the reg, pin and login requests. Fields start null, and
 * protocolCheck starts false until SignInActivity sets it true.
 */
package com.dorrador.health.module.login;

public class SignInModel {

    private String phoneNum;
    private String registeCode;
    private String password;
    private String rePassword;
    private boolean protocolCheck;

    public String getPhoneNum() {
        return phoneNum;
    }

    public boolean isProtocolCheck() {
        return protocolCheck;
    }

    public void setProtocolCheck(boolean protocolCheck) {
        this.protocolCheck = protocolCheck;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRegisteCode() {
        return registeCode;
    }

    public void setRegisteCode(String registeCode) {
        this.registeCode = registeCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

    /**
     * Returns true whatever the field values are.
     */
    public Boolean canRegiste(){
        return true;
    }
}
