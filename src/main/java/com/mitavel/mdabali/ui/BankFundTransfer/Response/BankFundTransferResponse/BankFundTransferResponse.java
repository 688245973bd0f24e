/*
 * Getter-only holder with a single object of type Data under data. Nothing here sets any field, so
 * each is null until deserialized.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse;

/**
 * Answer of an interbank transfer or a wallet load; getData() holds the request id of the slip.
 */
public class BankFundTransferResponse {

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
