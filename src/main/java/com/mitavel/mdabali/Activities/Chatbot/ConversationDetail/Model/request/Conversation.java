/*
 * Carries one message text, set once in the constructor; there is no getter.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.request;

/**
 * One message of a query thread as it is sent to the server.
 */
public class Conversation {

    private String message;

    public Conversation(String message) {
        this.message = message;
    }
}
