/*
 * The same two-field answer as the Clear TV one, kept as a separate type for Max TV, with getters
 * only.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTvPaymentResponse;

/**
 * Answer of a Max TV payment: a status ("success" or not) and a message to show.
 */
public class MaxTvPaymentResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
