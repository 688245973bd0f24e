package com.mitavel.mdabali.Activities.Amount;

/**
 * One amount offered as a quick choice on a payment screen.
 */
public class AmountModel {

    private final String amount;

    public AmountModel(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
