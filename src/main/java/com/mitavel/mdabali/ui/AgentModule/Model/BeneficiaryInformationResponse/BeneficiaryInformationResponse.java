package com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse;

/**
 * Answer of the beneficiary lookup: a status, a message and the account holder's details.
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
