/*
 * Read-only wrapper around a list of DataItem. BeneficiaryFragment passes this list straight to
 * its spinner's ArrayAdapter once the status equals "success".
 */
package com.mitavel.mdabali.ui.BankFundTransfer.Response;

import java.util.List;

/**
 * Answer of the bank-list call: the banks an interbank transfer can be sent to.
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
