package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse;

/**
 * One access code the cashless history can be filtered by; handed on to the filter as it came.
 */
public class AccessCodeListDataItem {
}
