/*
 * Only a wrapper: the service charge itself is the Result read by getResult().
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse;

/**
 * Data of the remittance service-charge answer.
 */
public class Data {

    private Result result;

    public Result getResult() {
        return result;
    }
}
