/*
 * Holds the login form values for data binding. It has plain fields for phone, password and code,
 * plus two observable visibility flags that start with the message area hidden and the password
 * area shown.
 */
package com.dorrador.health.module.login;

import android.databinding.ObservableField;
import android.view.View;

public class LoginModel {
    private String phoneNum;
    private String loginPass;
    private String registeCode;

    public LoginModel() {
        // This works even though the fields are declared below, because field initializers run
        // before the constructor body.
        msgVisible.set(View.GONE);
        passwordVisible.set(View.VISIBLE);
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    private ObservableField<Integer> passwordVisible = new ObservableField<>();
    private ObservableField<Integer> msgVisible = new ObservableField<>();

    public String getRegisteCode() {
        return registeCode;
    }

    public void setRegisteCode(String registeCode) {
        this.registeCode = registeCode;
    }

    public ObservableField<Integer> getMsgVisible() {
        return msgVisible;
    }

    /**
     * Bindings see changes made through set() on the current instance. Swapping in a new instance
     * here is not observed, because the class itself sends no notifications.
     */
    public void setMsgVisible(ObservableField<Integer> msgVisible) {
        this.msgVisible = msgVisible;
    }

    public ObservableField<Integer> getPasswordVisible() {
        return passwordVisible;
    }

    public void setPasswordVisible(ObservableField<Integer> passwordVisible) {
        this.passwordVisible = passwordVisible;
    }
}
