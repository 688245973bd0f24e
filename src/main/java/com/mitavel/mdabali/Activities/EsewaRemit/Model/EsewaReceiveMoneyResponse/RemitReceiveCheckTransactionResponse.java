/*
 * Parsed lookup answer; status and message report the outcome, and the remittance is one
 * RemitReceiveCheckTransactionData object.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

/**
 * Answer of the remittance lookup by reference number; getData() holds the remittance found.
 */
public class RemitReceiveCheckTransactionResponse {

    private String status;
    private String message;
    /**
     * Stays null unless filled from outside; no code here assigns it.
     */
    private RemitReceiveCheckTransactionData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RemitReceiveCheckTransactionData getData() {
        return data;
    }
}
