/*
 * Read-only holder with a single BeneficiaryInformationData under data. Only a deserializer sets
 * the fields, so each stays null when the reply leaves it out.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse;

/**
 * Answer of the beneficiary-information call: the account number and agent id of a mobile number.
 */
public class BeneficiaryInformationResponse {

    private String status;
    private String message;
    private BeneficiaryInformationData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BeneficiaryInformationData getData() {
        return data;
    }
}
