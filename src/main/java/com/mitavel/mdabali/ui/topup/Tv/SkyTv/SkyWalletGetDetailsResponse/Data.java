/*
 * Holds the Sky wallet customer nested in SkyWalletGetDetailsResponse; balance is a double, so an
 * absent value reads as 0.0 rather than null.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyWalletGetDetailsResponse;

/**
 * The Sky wallet customer: number, name and wallet balance.
 */
public class Data {

    private String customerNo;
    private String name;
    private double balance;

    public String getCustomerNo() {
        return customerNo;
    }

    public String getName() {
        return name;
    }

    public double getBalance() {
        return balance;
    }
}
