/*
 * Unlike the other answers here, the outcome comes both as an int statusCode and as a text status.
 * statusCode is a primitive, so it is never null and reads 0 when not set.
 */
package com.mitavel.mdabali.Activities.LoanPayment.model;

/**
 * Answer of the loan payment: a status code (0 when paid), the status and message, and the
 * voucher and rebate of the payment.
 */
public class LoanPaymentResponse {

    private int statusCode;
    private String status;
    private String message;
    private Data data;

    public int getStatusCode() {
        return statusCode;
    }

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
