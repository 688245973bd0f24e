package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo;

/**
 * The details of one transaction; status is "success" on success.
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
