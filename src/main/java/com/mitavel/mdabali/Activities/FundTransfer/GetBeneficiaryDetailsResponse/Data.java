/*
 * Holds one beneficiary record parsed by Gson, mapping the JSON keys CustomerCode, AccountNumber
 * and AccountName onto read-only fields exposed through getters.
 */
package com.mitavel.mdabali.Activities.FundTransfer.GetBeneficiaryDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("CustomerCode")
    private String customerCode;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("AccountName")
    private String accountName;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public String toString() {
        // Fields absent from the JSON stay null and print as the text null here, for example
        // accountName = 'null'.
        return
                "Data{" +
                        "customerCode = '" + customerCode + '\'' +
                        ",accountNumber = '" + accountNumber + '\'' +
                        ",accountName = '" + accountName + '\'' +
                        "}";
    }
}
