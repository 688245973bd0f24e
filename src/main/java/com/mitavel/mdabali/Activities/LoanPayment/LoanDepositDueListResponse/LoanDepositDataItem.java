/*
 * Describes one account in a loan or deposit due list. Gson maps the five JSON keys onto private
 * fields, and plain getters and setters read or replace them one at a time. A key missing from the
 * response leaves its field at the Java default: null for text and 0.0 for amounts.
 */
package com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the whole item be written with Java serialization; every field is a String or
 * a double, so no extra handling is needed.
 */
public class LoanDepositDataItem implements Serializable {

    @SerializedName("AccType")
    private String accType;

    @SerializedName("AcGroupCode")
    private String acGroupCode;

    @SerializedName("DueAmount")
    private double dueAmount;

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getAccType() {
        return accType;
    }

    public void setAcGroupCode(String acGroupCode) {
        this.acGroupCode = acGroupCode;
    }

    public String getAcGroupCode() {
        return acGroupCode;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Declared below the accessors but still mapped by Gson, since where a field sits in the class
     * body does not matter.
     */
    @SerializedName("OutstandingAmount")
    private double outstandingAmount;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @Override
    public String toString() {
        return
                "LoanDepositDataItem{" +
                        "accType = '" + accType + '\'' +
                        ",acGroupCode = '" + acGroupCode + '\'' +
                        ",dueAmount = '" + dueAmount + '\'' +
                        ",outstandingAmount = '" + outstandingAmount + '\'' +
                        ",accountNumber = '" + accountNumber + '\'' +
                        "}";
    }
}
