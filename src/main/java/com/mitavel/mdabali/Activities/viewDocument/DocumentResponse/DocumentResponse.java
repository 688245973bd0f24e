/*
 * Parsed single-document reply holding a status, a message and the document items.
 */
package com.mitavel.mdabali.Activities.viewDocument.DocumentResponse;

import java.util.List;

/**
 * One document's details; status is "success" on success.
 */
public class DocumentResponse {

    private String status;
    private String message;
    private List<DocumentDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DocumentDataItem> getData() {
        return data;
    }
}
