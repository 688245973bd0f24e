/*
 * Parsed reply of the account-list call. DepositFragment compares status with "success" before
 * reading data and shows message otherwise.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse;

import java.util.List;

/**
 * Answer of the passbook deposit-account list: the customer's deposit accounts with their balances.
 */
public class DepositAccountListResponse {

    private String status;
    private String message;
    /**
     * Read only after a success status; its size decides whether the list is built.
     */
    private List<DepositAccountListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DepositAccountListDataItem> getData() {
        return data;
    }
}
