/*
 * Carries the status, message and access-code list that Gson fills by field name. getData stays
 * null when the answer has no data key, and its items are what
 * CashlessCustomerFilterFragment.newInstance takes.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse;

import java.util.List;

/**
 * Answer of the cashless filter-options call: the access codes the history can be filtered by.
 */
public class AccessCodeListResponse {

    private String status;
    private String message;
    private List<AccessCodeListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AccessCodeListDataItem> getData() {
        return data;
    }
}
