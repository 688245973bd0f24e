/*
 * Holds the two string fields Gson reads from the PIN-check answer. It has no setters, so only
 * deserialization fills it.
 */
package com.mitavel.mdabali.Activities.ValidatePin;

/**
 * Answer of the PIN check: "success" when the PIN is right, otherwise a message to show.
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
