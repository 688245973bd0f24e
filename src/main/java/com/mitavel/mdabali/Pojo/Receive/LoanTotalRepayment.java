/*
 * Holds one account's total repayment. Only the nested data implements Serializable, so that
 * object alone can be put in an extra.
 */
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
     * The loan's account number and what repays it in full today; passed on to the loan detail
     * screen as an extra.
     */
    public static class data implements Serializable {
        private String accountNumber;
        /**
         * Kept as text, so it is not rounded or parsed here; any arithmetic needs an explicit
         * conversion first.
         */
        private String totalRepayment;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getTotalRepayment() {
            return totalRepayment;
        }
    }
}
