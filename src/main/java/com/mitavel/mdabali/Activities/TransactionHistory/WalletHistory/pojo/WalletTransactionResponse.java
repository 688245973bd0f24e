/*
 * Holds the wallet-history answer, which Gson fills by field name. data is null, not an empty
 * list, when the answer has no data key.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo;

import java.util.List;

/**
 * The customer's wallet transactions; status is "success" on success.
 */
public class WalletTransactionResponse {

    private String status;
    private String message;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }
}
