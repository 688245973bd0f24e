package com.mitavel.mdabali.ui.BankFundTransfer.Response;

import java.util.List;

/**
 * The banks a fund transfer can go to; status is "success" on success.
 */
public class BankListResponse {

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
