/*
 * Holds one account change as four string fields with plain getters and setters. Nothing here
 * checks the values, and any field never set stays null.
 */
package com.dorrador.health.bean.request;

/**
 * Account change sent to user/changembl: the new account, the login password and the
 * verification code.
 */
public class ChangemblRequest {

    /**
     * The field is named Id with a capital letter, so its setter writes this.Id to tell it apart
     * from the parameter.
     */
    private String Id;
    private String account;
    private String passWord;
    private String regisNum;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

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
}
