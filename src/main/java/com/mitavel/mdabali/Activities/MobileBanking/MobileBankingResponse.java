/*
 * Status and message reply; both fields are null when the reply lacks them, and only getters
 * exist.
 */
package com.mitavel.mdabali.Activities.MobileBanking;

/**
 * Answer of a mobile-banking request such as an internal fund transfer: a status and a message.
 */
public class MobileBankingResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
