/*
 * Holds one password reset as four strings with plain getters and setters. Nothing is checked or
 * trimmed here, and fields never set stay null.
 */
package com.dorrador.health.bean.request;

/**
 * Body of user/setpwd when resetting a forgotten password with an SMS code.
 */
public class FindPwdRequest {

    private String account;
    /**
     * This is the new password to store. No confirmation copy is kept or compared here.
     */
    private String passWord;
    private String regisNum;
    private String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRegisNum() {
        return regisNum;
    }

    public void setRegisNum(String regisNum) {
        this.regisNum = regisNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
