/*
 * The participants sit one level deeper, inside a Data object, so callers check getData() for null
 * before reaching the list.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse;

/**
 * Answer of the depository participant list: status, message and the participants under
 * getData().getData().
 */
public class MeroShareDpResponse {

    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
