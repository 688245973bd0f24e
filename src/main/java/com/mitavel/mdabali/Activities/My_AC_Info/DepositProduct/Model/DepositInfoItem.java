/*
 * One deposit account as received in the account-info reply, exposed read-only through getters.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Model;

import java.io.Serializable;

/**
 * One deposit account of the customer: product, account number, balance and its dates.
 */
public class DepositInfoItem implements Serializable {

    private String productName;
    private String accountNo;
    /**
     * A primitive double, so an absent amount reads as 0.0 and can't be told apart from a zero
     * balance.
     */
    private double amount;
    private String drCr;
    private String period;
    private String openingDate;
    /**
     * The period and both dates stay as the strings received; nothing here parses or checks their
     * format.
     */
    private String matureDate;

    public String getProductName() {
        return productName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getAmount() {
        return amount;
    }

    public String getDrCr() {
        return drCr;
    }

    public String getPeriod() {
        return period;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public String getMatureDate() {
        return matureDate;
    }
}
