/*
 * Parsed send answer with status and message; its data uses the Data class of this package, not
 * the service-charge class of the same name.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse;

/**
 * Answer of a remittance send; getData() holds the charge, the collected amount and the PIN number.
 */
public class SendMoneyResponse {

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
