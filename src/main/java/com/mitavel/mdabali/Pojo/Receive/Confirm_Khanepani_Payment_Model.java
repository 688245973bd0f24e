/*
 * Repeats the status and message fields of MessageAndStatus rather than inheriting them, so this
 * class is not a MessageAndStatus subtype.
 */
package com.mitavel.mdabali.Pojo.Receive;

/**
 * Answer of a utility payment: a status ("success" or not) and a message to show.
 */
public class Confirm_Khanepani_Payment_Model {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
