/*
 * Holds one customer's share statement entry as Gson reads it from JSON: the CustomerCode key plus
 * a ShareStatementDetails array, each element of which becomes a ShareStatementDetailsItem.
 */
package com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareStatementDataItem {

    /**
     * Gson leaves this null when the JSON has no ShareStatementDetails key, so code that iterates
     * it has to allow for that.
     */
    @SerializedName("ShareStatementDetails")
    private List<ShareStatementDetailsItem> shareStatementDetails;

    @SerializedName("CustomerCode")
    private String customerCode;

    public List<ShareStatementDetailsItem> getShareStatementDetails(){
        return shareStatementDetails;
    }

    public String getCustomerCode(){
        return customerCode;
    }

    @Override
    public String toString(){
        return
                "ShareStatementDataItem{" +
                        "shareStatementDetails = '" + shareStatementDetails + '\'' +
                        ",customerCode = '" + customerCode + '\'' +
                        "}";
    }
}
