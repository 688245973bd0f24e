/*
 * Parsed purpose list with status and message; each item's toString() is its value, so the list
 * can go straight into a spinner's ArrayAdapter.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse;

import java.util.List;

/**
 * Answer of the purpose-of-remittance call: the purposes a sender can pick.
 */
public class PurposeOfRemitResponse {

    private String status;
    private String message;
    private List<PurposeOfRemitDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PurposeOfRemitDataItem> getData() {
        return data;
    }
}
