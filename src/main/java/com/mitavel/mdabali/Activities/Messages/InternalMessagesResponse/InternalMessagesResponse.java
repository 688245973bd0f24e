/*
 * Reply of the internal-messages request. InternalMessagesFragment shows data only when the status
 * is "success" and the list is non-empty; data is null when the reply omits it.
 */
package com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse;

import java.util.List;

/**
 * Answer of the internal-messages call: a status, a message and the messages.
 */
public class InternalMessagesResponse {

    private String status;
    private String message;
    private List<InternalMessagesDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InternalMessagesDataItem> getData() {
        return data;
    }
}
