package com.mitavel.mdabali.Activities.ValidatePin;

/**
 * Answer of the PIN check: a status ("success" when the PIN is right) and a message.
 */
public class ValidatePinModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
