/*
 * Read-only result of the login call: a status and message, then the customer's mobile, username,
 * customercode and the first-login flag.
 */
package com.mitavel.mdabali.Pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in customer, as the login call answers it; stored as JSON in GlobalState.
 */
public class RegisterReturn {

    private String status;
    private String message;
    private String mobile;
    private String username;
    private String customercode;
    /**
     * The annotation makes Gson fill this field from the key first_login, so the Java name can
     * differ from the key.
     */
    @SerializedName("first_login")
    private String firstLogin;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getCustomercode() {
        return customercode;
    }

    /** "1" until the customer has replaced the PIN the bank issued. */
    public String getFirstLogin() {
        return firstLogin;
    }
}
