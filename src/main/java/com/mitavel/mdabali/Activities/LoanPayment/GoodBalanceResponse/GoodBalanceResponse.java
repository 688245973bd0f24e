/*
 * Keeps the balance as a String exactly as received, so callers parse it before any arithmetic;
 * status and message report the call's outcome.
 */
package com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse;

/**
 * Answer of the current-balance call: the account's balance as text.
 */
public class GoodBalanceResponse {

    private String status;
    private String message;
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
