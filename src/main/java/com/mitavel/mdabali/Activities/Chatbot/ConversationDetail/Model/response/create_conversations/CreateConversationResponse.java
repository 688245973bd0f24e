/*
 * Holds the status and message returned for a thread reply. Both are only read back through
 * getters and are never set here.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

/**
 * Answer of a reply to a query thread: a status and a message.
 */
public class CreateConversationResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
