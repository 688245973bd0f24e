/*
 * One loan account from the account-info reply, readable only through getters.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Model;

import java.io.Serializable;

/**
 * One loan account of the customer: product, account number, principal and interest due and its dates.
 */
public class LoanInfoItem implements Serializable {

    private String productName;
    private String accountNo;
    /**
     * Primitive doubles: an absent due amount reads as 0.0, the same as nothing due.
     */
    private double duePrincipalAmount;
    private double dueInterestAmount;
    private String openingDate;
    /**
     * Both dates stay as the strings received, with no parsing or format check here.
     */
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

    public double getDueInterestAmount() {
        return dueInterestAmount;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
