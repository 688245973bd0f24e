/*
 * Holds the transaction-detail answer as a status, a message and one Data object, all filled by
 * Gson by field name. data stays null when its key is absent.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo;

/**
 * Answer of the transaction-detail call; getData() holds what a slip shows.
 */
public class NewTransactionDetailResponse {

    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
