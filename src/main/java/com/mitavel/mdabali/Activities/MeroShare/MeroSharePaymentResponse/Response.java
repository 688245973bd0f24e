/*
 * Holds only two text fields. The class name matches retrofit.Response, so code that uses both
 * must qualify one of them.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse;

/**
 * Answer of a MeroShare / demat renewal payment: a status ("success" or not) and a message to
 * show.
 */
public class Response {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
