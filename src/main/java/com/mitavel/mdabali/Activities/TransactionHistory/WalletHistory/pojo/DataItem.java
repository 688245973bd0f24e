/*
 * Maps one wallet transaction with Gson. Gson reads the renamed fields under their SerializedName
 * keys and reads AMOUNT and REMARKS under the field names themselves. Every value is kept as a
 * string, and the class offers only getters.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction; the amount is a numeric string and REQUESTTYPE is "DR" or "CR". The
 * wallet and the bank-transfer histories share one answer, so the keys are IBFTResponse.Data's.
 */
public class DataItem {

    /**
     * The Java field can be renamed freely without changing what is read, as long as the
     * annotation keeps the key.
     */
    @SerializedName("REQUEST_ID")
    private String REQUESTID;
    @SerializedName("REQUEST_TYPE")
    private String REQUESTTYPE;
    @SerializedName("PAYMENT_DATE")
    private String PAYMENTDATE;
    private String AMOUNT;
    @SerializedName("BANK_NAME")
    private String BANKNAME;
    @SerializedName("BANK_AC")
    private String BANKAC;
    private String REMARKS;

    public String getREQUESTID() {
        return REQUESTID;
    }

    public String getREQUESTTYPE() {
        return REQUESTTYPE;
    }

    public String getPAYMENTDATE() {
        return PAYMENTDATE;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getBANKAC() {
        return BANKAC;
    }

    public String getREMARKS() {
        return REMARKS;
    }
}
