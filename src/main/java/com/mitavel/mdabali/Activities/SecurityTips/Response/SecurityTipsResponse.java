/*
 * Read-only: the three private fields have getters only, and each tip in the data list is a
 * SecurityTipsDataItem.
 */
package com.mitavel.mdabali.Activities.SecurityTips.Response;

import java.util.List;

/**
 * Answer of the security-tips call: a status, a message and the tips.
 */
public class SecurityTipsResponse {

    private String status;
    private String message;
    private List<SecurityTipsDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SecurityTipsDataItem> getData() {
        return data;
    }
}
