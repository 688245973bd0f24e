/*
 * Holds a wlink payment reply. status is a plain String, so callers compare it to "success"
 * themselves, and both fields stay null if absent.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse;

/**
 * Answer of a WorldLink payment: a status ("success" or not) and a message to show.
 */
public class WLinkPaymentResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
