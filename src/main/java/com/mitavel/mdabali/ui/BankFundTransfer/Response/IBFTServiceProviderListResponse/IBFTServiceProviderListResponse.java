/*
 * Read-only holder for a list of IBFTServiceProviderDataItem. IBFTServiceProviderAdapter reads the
 * list size and each item's name from it, so a null list would fail there.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse;

import java.util.List;

/**
 * Answer of the service-provider call: the providers an interbank transfer can go through.
 */
public class IBFTServiceProviderListResponse {

    private String status;
    private String message;
    private List<IBFTServiceProviderDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<IBFTServiceProviderDataItem> getData() {
        return data;
    }
}
