/*
 * Status and message come as text; everything else sits in one nested Data object, which stays
 * null when the answer omits it.
 */
package com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse;

/**
 * Answer of the loan-schedule call: the loan's details and its instalments.
 */
public class LoanScheduleResponse {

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
