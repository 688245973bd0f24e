/*
 * One level of nesting between the payout answer and its RemitReceivePayTxnResult; only a getter
 * reads it.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose;

/**
 * Data of the remittance payout answer.
 */
public class RemitReceivePayTxnData {

    private RemitReceivePayTxnResult result;

    public RemitReceivePayTxnResult getResult() {
        return result;
    }
}
