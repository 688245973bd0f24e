/*
 * Holds one deposit installment that Gson fills from the keys InstNo, InstAmt and DueDate; it has
 * no setters, so only Gson's reflective field writes set its values.
 */
package com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse;

import com.google.gson.annotations.SerializedName;

public class DepositScheduleDataItem {

    @SerializedName("InstNo")
    private int instNo;

    @SerializedName("InstAmt")
    private double instAmt;

    @SerializedName("DueDate")
    private String dueDate;

    public int getInstNo() {
        return instNo;
    }

    public double getInstAmt() {
        return instAmt;
    }

    public String getDueDate() {
        return dueDate;
    }
}
