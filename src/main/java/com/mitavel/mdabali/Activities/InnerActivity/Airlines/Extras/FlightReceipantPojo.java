/*
 * Holds a booking answer's status and message, exposed only through getters and never set in this
 * class.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/**
 * The answer to a flight booking; status is "success" when the booking went through.
 */
public class FlightReceipantPojo {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
