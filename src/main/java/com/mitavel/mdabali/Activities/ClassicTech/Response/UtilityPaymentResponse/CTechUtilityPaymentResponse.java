/*
 * Two read-only fields, status and message, filled from the payment answer and never set in code.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse;

/**
 * Answer of a ClassicTech or TechMind payment: a status ("success" or not) and a message to show.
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
