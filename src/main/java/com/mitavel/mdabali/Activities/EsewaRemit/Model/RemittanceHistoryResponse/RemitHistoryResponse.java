/*
 * Parsed history answer with status, message and one RemitHistoryDataItem per remittance;
 * getData() returns the list itself, not a copy.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse;

import java.util.List;

/**
 * Answer of the remittance-history call: the remittances of the chosen range.
 */
public class RemitHistoryResponse {

    private String status;
    private String message;
    private List<RemitHistoryDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RemitHistoryDataItem> getData() {
        return data;
    }
}
