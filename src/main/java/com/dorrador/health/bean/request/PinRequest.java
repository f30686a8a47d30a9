/*
 * Request body carrying an account, its area code and an integer select value. Each is set and
 * read through plain accessors with no checks, and select stays 0 unless set.
 */
package com.dorrador.health.bean.request;

public class PinRequest {

    private String account;
    private String areaCode;
    private int select;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
