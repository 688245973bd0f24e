/*
 * Status, message and data of a payment answer, exposed through getters only; no code here assigns
 * them, so each starts null.
 */
package com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse;

/**
 * Answer of a QR payment; getData() holds the request id of the slip.
 */
public class FonepayPaymentResponse {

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
