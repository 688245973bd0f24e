/*
 * Holds one access code that Gson reads from the filter-options answer. getAccessCode supplies
 * both the spinner label and the value submitted.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse;

/**
 * One access code the cashless history can be filtered by; the filter shows it and sends it back.
 */
public class AccessCodeListDataItem {

    private String accessCode;

    public String getAccessCode() {
        return accessCode;
    }
}
