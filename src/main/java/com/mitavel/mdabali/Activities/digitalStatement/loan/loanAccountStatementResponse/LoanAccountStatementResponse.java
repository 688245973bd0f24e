/*
 * Parsed loan statement reply: a status, a message for when the status is not a success, and the
 * statement items, one per selected account.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse;

import java.util.List;

/**
 * Answer of the passbook loan statement: one statement per selected loan account.
 */
public class LoanAccountStatementResponse {

    private String status;
    private String message;
    private List<LoanStatementDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LoanStatementDataItem> getData() {
        return data;
    }
}
