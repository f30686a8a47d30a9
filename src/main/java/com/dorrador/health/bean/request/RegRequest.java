package com.dorrador.health.bean.request;

/**
 * Body of user/reg: account and password, plus the SMS code when registering by phone.
 */
public class RegRequest {

    private String account;
    private String passWord;
    private String regisNum;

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
