/*
 * Status, message and data of a QR validation answer, read through getters only; nothing here
 * assigns them, so each starts null.
 */
package com.mitavel.mdabali.FonepayQR.ValidateQRResponse;

/**
 * Answer of a QR validation: the decoded QR (merchant, type, amount) with its gateway and log ids.
 */
public class ValidateQrResponse {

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
