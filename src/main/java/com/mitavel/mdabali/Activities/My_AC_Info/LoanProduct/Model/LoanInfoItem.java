package com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Model;

import java.io.Serializable;

/**
 * One loan account of the customer: product, account number, principal due and its dates.
 */
public class LoanInfoItem implements Serializable {

    private String productName;
    private String accountNo;
    private double duePrincipalAmount;
    private String openingDate;
    private String expiryDate;

    public String getProductName() {
        return productName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getDuePrincipalAmount() {
        return duePrincipalAmount;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
