/*
 * Holds one password change. oldPassWord has a setter but no getter, so it cannot be read back
 * through this class. Fields never set stay null.
 */
package com.dorrador.health.bean.request;

/**
 * Password change sent to user/setpwd: the old password is checked before passWord is stored.
 */
public class SetPwdRequest {

    private String account;
    private String oldPassWord;
    private String passWord;
    private String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Holds the current password to be checked. It is kept apart from passWord, which carries the
     * new one.
     */
    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
