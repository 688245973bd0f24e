/*
 * Parsed service-charge answer; status and message report the outcome, and the charge is two
 * levels down, in Data and then Result.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse;

/**
 * Answer of the remittance service-charge call; the charge sits at getData().getResult().
 */
public class RemittanceServiceChargeResponse {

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
