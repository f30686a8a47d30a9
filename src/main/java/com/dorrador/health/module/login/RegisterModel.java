/*
 * Holds the four inputs of the registration form. Only the account getter turns null into an empty
 * string.
 */
package com.dorrador.health.module.login;

/**
 * Form state of the account registration layout; the binding writes the fields back on edit.
 */
public class RegisterModel {
    private String account;
    private String password;
    private String rePassword;
    /**
     * Whether the protocol box is ticked; false until the setter runs.
     */
    private boolean protocolCheck;

    public String getAccount() {
        // A null account comes back as "", so callers can test its length without a null check.
        // password and rePassword can still return null.
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public boolean isProtocolCheck() {
        return protocolCheck;
    }

    public void setProtocolCheck(boolean protocolCheck) {
        this.protocolCheck = protocolCheck;
    }
}
