/*
 * Read-only holder that only a deserializer fills. Until the reply sets them, all three fields are
 * null, so getData() can return null rather than an empty list.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history;

import java.util.List;

/**
 * Answer of the payment-history call: a status, a message and the payments.
 */
public class TransactionHistoryResponse {

    private String status;
    private String message;
    private List<HistoryItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HistoryItem> getData() {
        return data;
    }
}
