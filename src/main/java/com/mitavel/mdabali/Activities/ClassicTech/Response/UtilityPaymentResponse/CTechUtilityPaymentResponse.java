package com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse;

/**
 * Answer of a payment call: a status ("success" when done) and a message.
 */
public class CTechUtilityPaymentResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
