/*
 * Describes one row of a share statement, read by Gson from JSON whose keys match the
 * SerializedName values; with only getters, its values come from deserialization alone.
 */
package com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse;

import com.google.gson.annotations.SerializedName;

public class ShareStatementDetailsItem {

    /**
     * The primitive fields amount and sn become 0 when their key is absent, while the String
     * fields stay null.
     */
    @SerializedName("Amount")
    private double amount;

    @SerializedName("IssueDate")
    private String issueDate;

    @SerializedName("Sn")
    private int sn;

    /**
     * KittaQty arrives as text rather than a number and is returned unparsed.
     */
    @SerializedName("KittaQty")
    private String kittaQty;

    @SerializedName("CertificateNo")
    private String certificateNo;

    @SerializedName("ShareTypeName")
    private String shareTypeName;

    public double getAmount() {
        return amount;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public int getSn() {
        return sn;
    }

    public String getKittaQty() {
        return kittaQty;
    }

    public String getCertificateNo(){
        return certificateNo;
    }

    public String getShareTypeName(){
        return shareTypeName;
    }

    @Override
    public String toString(){
        return
                "ShareStatementDetailsItem{" +
                        "amount = '" + amount + '\'' +
                        ",issueDate = '" + issueDate + '\'' +
                        ",sn = '" + sn + '\'' +
                        ",kittaQty = '" + kittaQty + '\'' +
                        ",certificateNo = '" + certificateNo + '\'' +
                        ",shareTypeName = '" + shareTypeName + '\'' +
                        "}";
    }
}
