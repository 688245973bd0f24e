/*
 * Holds the status and message returned when a new customer query is sent; both are read only
 * through getters.
 */
package com.mitavel.mdabali.Activities.Chatbot.Model;

/**
 * Answer of a new customer query: a status and a message.
 */
public class CustomerQueryModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
