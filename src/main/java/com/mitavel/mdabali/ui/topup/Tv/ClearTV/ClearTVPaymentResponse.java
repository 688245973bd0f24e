/*
 * Plain holder of the two answer fields, read through getters only; nothing in the shown code sets
 * them.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

/**
 * Answer of a Clear TV or Pokhara Internet payment: a status ("success" or not) and a message to
 * show.
 */
public class ClearTVPaymentResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
