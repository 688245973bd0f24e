/*
 * Parsed statement reply. DepositFragment shows data only when status is "success" and data is
 * non-empty, otherwise it shows message or the no-data view.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse;

import java.util.List;

/**
 * Answer of the passbook deposit statement: one statement per selected deposit account.
 */
public class DepositAccountStatementResponse {

    private String status;
    private String message;
    private List<DepositAccountStatementDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DepositAccountStatementDataItem> getData() {
        return data;
    }
}
