/*
 * Set once through the constructor, with no setters; accType has no getter, so code here can read
 * only the account number.
 */
package com.mitavel.mdabali.Activities.LoanPayment.model;

/**
 * One account whose dues are paid: its number and account type. A list of these is sent with the
 * payment as JSON.
 */
public class LoanDueAccount {

    private String accountNumber;
    private String accType;

    public LoanDueAccount(String accountNumber, String accType) {
        this.accountNumber = accountNumber;
        this.accType = accType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
