/*
 * Holds the two login strings. Both start as null, and nothing here trims or checks them before
 * the body is sent.
 */
package com.dorrador.health.bean.request;

/**
 * Body of user/login: account and password.
 */
public class LoginRequest {

    private String account;
    private String passWord;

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
}
