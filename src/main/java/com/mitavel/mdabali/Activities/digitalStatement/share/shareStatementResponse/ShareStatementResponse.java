/*
 * Parsed share statement reply: a status, a message for when the status is not a success, and the
 * share statement items.
 */
package com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse;

import java.util.List;

/**
 * Answer of the passbook share statement: the customer's share statements with their certificates.
 */
public class ShareStatementResponse {

    private String status;
    private String message;
    private List<ShareStatementDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ShareStatementDataItem> getData() {
        return data;
    }
}
