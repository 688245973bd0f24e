/*
 * Serves as the base for answers that add a data field: subclasses inherit status and message with
 * their getters, and nothing here sets them.
 */
package com.mitavel.mdabali.Pojo;

/**
 * The plain answer of many calls: a status ("success" or not) and a message to show.
 */
public class MessageAndStatus {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
