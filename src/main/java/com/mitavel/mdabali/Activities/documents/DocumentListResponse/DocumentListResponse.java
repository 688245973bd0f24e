/*
 * Parsed document-list reply holding a status, a message and the list of document items.
 */
package com.mitavel.mdabali.Activities.documents.DocumentListResponse;

import java.util.List;

/**
 * The customer's documents; status is "success" on success.
 */
public class DocumentListResponse {

    private String status;
    private String message;
    private List<DocumentListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DocumentListDataItem> getData() {
        return data;
    }
}
