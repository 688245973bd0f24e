/*
 * Parsed unlock answer carrying only status and message, with no data part, so the caller judges
 * the result from these two alone.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse;

/**
 * Answer of the call that unlocks a looked-up remittance when the receiver cancels.
 */
public class TransactionUnlockResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
