package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse;

/**
 * One access code offered by the QR history filter.
 */
public class AccessCodeListDataItem {

    private String accessCode;

    public String getAccessCode() {
        return accessCode;
    }
}
