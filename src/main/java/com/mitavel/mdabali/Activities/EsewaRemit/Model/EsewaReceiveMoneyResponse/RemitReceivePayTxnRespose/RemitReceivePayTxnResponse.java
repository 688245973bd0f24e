/*
 * Parsed payout answer with status and message; reading the confirmation takes two steps,
 * getData() then getResult(), and nothing here fills either level.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose;

/**
 * Answer of a remittance payout; the confirmation sits at getData().getResult().
 */
public class RemitReceivePayTxnResponse {

    private String status;
    private String message;
    private RemitReceivePayTxnData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RemitReceivePayTxnData getData() {
        return data;
    }
}
