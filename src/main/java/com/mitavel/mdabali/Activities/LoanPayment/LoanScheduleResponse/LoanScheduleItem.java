/*
 * Holds one row of a loan schedule: the installment number, due date and amounts, filled by Gson
 * from the key in each SerializedName.
 */
package com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse;

import com.google.gson.annotations.SerializedName;

public class LoanScheduleItem {

    @SerializedName("PrnAmt")
    private double prnAmt;

    @SerializedName("InstNo")
    private int instNo;

    @SerializedName("InstAmt")
    private double instAmt;

    @SerializedName("DueDate")
    private String dueDate;

    @SerializedName("IntAmt")
    private double intAmt;

    /**
     * Takes an int but stores it in a double field, so the value widens: passing 1500 stores
     * 1500.0.
     */
    public void setPrnAmt(int prnAmt) {
        this.prnAmt = prnAmt;
    }

    public double getPrnAmt() {
        return prnAmt;
    }

    public void setInstNo(int instNo) {
        this.instNo = instNo;
    }

    public int getInstNo() {
        return instNo;
    }

    public void setInstAmt(double instAmt) {
        this.instAmt = instAmt;
    }

    public double getInstAmt() {
        return instAmt;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setIntAmt(double intAmt) {
        this.intAmt = intAmt;
    }

    public double getIntAmt() {
        return intAmt;
    }

    /**
     * Doubles print in Java's default form, so an amount of 1500 appears as '1500.0' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return
                "LoanScheduleItem{" +
                        "prnAmt = '" + prnAmt + '\'' +
                        ",instNo = '" + instNo + '\'' +
                        ",instAmt = '" + instAmt + '\'' +
                        ",dueDate = '" + dueDate + '\'' +
                        ",intAmt = '" + intAmt + '\'' +
                        "}";
    }
}
