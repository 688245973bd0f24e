/*
 * Holds the loan-account list. Only the nested data implements Serializable, so the list of
 * accounts can be serialized but the outer answer cannot.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the loan-account-list call: the customer's loan accounts. The list is passed to the
 * loan statement screen as an extra.
 */
public class LoanAccountReturn {

    private String status;
    private String message;
    /**
     * Declared as ArrayList, not List; ArrayList implements Serializable, so the list stays
     * serializable when passed on.
     */
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    /**
     * One loan account.
     */
    public static class data implements Serializable {
        private String accountNumber;

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
