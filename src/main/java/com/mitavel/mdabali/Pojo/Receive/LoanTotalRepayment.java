package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;

/**
 * The total repayment of one loan account; status is "true" on success.
 */
public class LoanTotalRepayment {

    private String status;
    private String message;
    private data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public data getData() {
        return data;
    }

    /**
     * Passed on to the loan detail screen as an extra.
     */
    public static class data implements Serializable {
    }
}
