/*
 * Parsed loan-account list reply: a status, a message for when the status is not a success, and
 * the account items with their balances.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse;

import java.util.List;

/**
 * Answer of the passbook loan-account list: the customer's loan accounts with their balances.
 */
public class LoanAccountListResponse {

    private String status;
    private String message;
    private List<LoanAccountListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LoanAccountListDataItem> getData() {
        return data;
    }
}
