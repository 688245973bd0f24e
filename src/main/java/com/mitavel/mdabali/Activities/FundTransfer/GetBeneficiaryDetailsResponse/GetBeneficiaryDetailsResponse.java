/*
 * Parsed lookup answer with status and message; the account number and name are read through
 * getData(), which resolves to the Data class of this package.
 */
package com.mitavel.mdabali.Activities.FundTransfer.GetBeneficiaryDetailsResponse;

/**
 * Answer of the beneficiary lookup by mobile number: the account number and name found.
 */
public class GetBeneficiaryDetailsResponse {

    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
