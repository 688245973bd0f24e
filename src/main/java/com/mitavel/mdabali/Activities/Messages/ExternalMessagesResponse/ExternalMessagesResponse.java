/*
 * Reply of the external-messages request, read only through getters; data is null when the reply
 * omits it, so callers check it before use.
 */
package com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse;

import java.util.List;

/**
 * Answer of the external-messages call: a status, a message and the messages.
 */
public class ExternalMessagesResponse {

    private String status;
    private String message;
    private List<ExternalMessagesDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ExternalMessagesDataItem> getData() {
        return data;
    }
}
