/*
 * One share certificate from the account-info reply, readable only through getters.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Model;

import java.io.Serializable;

/**
 * One share certificate of the customer: share type, certificate number, issue date, number of
 * shares (kitta) and amount.
 */
public class ShareInfoItem implements Serializable {

    private String shareTypeName;
    private String certificateNo;
    /**
     * issueDate is kept as a string and is never parsed here.
     */
    private String issueDate;
    /**
     * kittaQty is an int and amount is a double, so absent values read as 0 and 0.0 rather than
     * null.
     */
    private int kittaQty;
    private double amount;

    public String getShareTypeName() {
        return shareTypeName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public int getKittaQty() {
        return kittaQty;
    }

    public double getAmount() {
        return amount;
    }
}
