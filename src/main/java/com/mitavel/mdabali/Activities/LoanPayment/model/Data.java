/*
 * Carries the result data of a loan payment transaction: the transaction ids, the voucher number
 * and the rebate amount. Gson sets the fields, and the class exposes only getters.
 */
package com.mitavel.mdabali.Activities.LoanPayment.model;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("CbsTranId")
    private int cbsTranId;

    @SerializedName("RebateAmount")
    private double rebateAmount;

    @SerializedName("ServerTranId")
    private int serverTranId;

    @SerializedName("VchNo")
    private String vchNo;

    public int getServerTranId() {
        return serverTranId;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public String getVchNo() {
        return vchNo;
    }

    public int getCbsTranId() {
        return cbsTranId;
    }
}
