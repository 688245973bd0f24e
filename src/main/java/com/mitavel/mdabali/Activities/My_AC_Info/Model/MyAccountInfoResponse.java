/*
 * Reply of the account-info request; data is null when the reply omits it, so callers check status
 * and data before use.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.Model;

/**
 * Answer of the account-info call: a status, a message and the customer's deposit, loan and share
 * holdings.
 */
public class MyAccountInfoResponse {

    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
