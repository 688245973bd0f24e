/*
 * Carries status and message as text and one LoanDepositDataItem per account. An answer without
 * data leaves the list null, so callers check it before iterating.
 */
package com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse;

import java.util.List;

/**
 * Answer of the due-list call: the customer's loan and deposit accounts with amounts due.
 */
public class LoanDepositDueListResponse {

    private String status;
    private String message;
    private List<LoanDepositDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LoanDepositDataItem> getData() {
        return data;
    }
}
