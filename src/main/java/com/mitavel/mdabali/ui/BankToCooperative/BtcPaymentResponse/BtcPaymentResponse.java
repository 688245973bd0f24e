/*
 * Read-only holder of status, message and data. It has no setters, so only deserialisation or
 * reflection fills its fields.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse;

/**
 * Answer of the bank-to-cooperative payment call; getData() holds what the gateway form needs.
 */
public class BtcPaymentResponse {

    private String status;
    private String message;
    private BtcPaymentData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BtcPaymentData getData() {
        return data;
    }
}
