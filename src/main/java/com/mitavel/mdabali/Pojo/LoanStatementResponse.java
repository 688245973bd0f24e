/*
 * Declares its own status, message and rows instead of extending MessageAndStatus; a "true" status
 * is text, not a boolean.
 */
package com.mitavel.mdabali.Pojo;

import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;

import java.util.ArrayList;

/**
 * Answer of the loan-statement call: a status ("true" on success), a message and the statement rows.
 */
public class LoanStatementResponse {

    private String status;
    private String message;
    /**
     * Typed as ArrayList rather than List, so any value stored here must be an ArrayList.
     */
    private ArrayList<LoanStatementResponseData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<LoanStatementResponseData> getData() {
        return data;
    }
}
