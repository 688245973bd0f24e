/*
 * Gson model for one beneficiary record: each private field is filled from the JSON key named in
 * its annotation, and only getters expose it, so the object is read-only once parsed.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryInformationData {

    @SerializedName("CustomerCode")
    private String customerCode;

    @SerializedName("AgentId")
    private int agentId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("AccountName")
    private String accountName;

    public String getCustomerCode() {
        return customerCode;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public String toString() {
        // The label says Data rather than the class name, and agentId is quoted like the strings;
        // a null string field prints as null.
        return "Data{" +
                "customerCode = '" + customerCode + '\'' +
                ",agentId = '" + agentId + '\'' +
                ",accountNumber = '" + accountNumber + '\'' +
                ",accountName = '" + accountName + '\'' +
                "}";
    }
}
