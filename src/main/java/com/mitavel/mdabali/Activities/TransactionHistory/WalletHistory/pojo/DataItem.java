package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo;

/**
 * One wallet transaction; the amount is a numeric string and REQUESTTYPE is "DR" or "CR".
 */
public class DataItem {

    private String REQUESTID;
    private String REQUESTTYPE;
    private String PAYMENTDATE;
    private String AMOUNT;
    private String BANKNAME;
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
