/*
 * Request body carrying area code, phone and regNum. Each is set and read through plain accessors
 * with no checks, so null values pass through unchanged into the request.
 */
package com.dorrador.health.bean.request;

public class SetPhoneRequest {

    private String areaCode;
    private String phone;
    private String regNum;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
