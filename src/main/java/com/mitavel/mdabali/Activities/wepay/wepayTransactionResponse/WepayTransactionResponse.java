/*
 * Read-only answer object with three fields and getters only. Nothing here assigns them, so each
 * getter returns null until the fields are populated.
 */
package com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse;

/**
 * Answer of a WePay transaction request: status, message and the data the payment gateway page
 * is opened with.
 */
public class WepayTransactionResponse {

    private String status;
    private String message;
    private WepayTransactionData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public WepayTransactionData getData() {
        return data;
    }
}
