/*
 * data is a list here, not a single object. Unless the reply fills it, it is null rather than an
 * empty list, so an emptiness check alone can throw.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse;

import java.util.List;

/**
 * Answer of the source-of-funds call: the sources a customer can name for a deposit.
 */
public class FundSourceResponse {

    private String status;
    private String message;
    private List<FundSourceDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FundSourceDataItem> getData() {
        return data;
    }
}
