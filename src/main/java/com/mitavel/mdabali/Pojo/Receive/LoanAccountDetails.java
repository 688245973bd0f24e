/*
 * Models the loan-details answer. The outer status and message stay in this class, while the
 * nested data carries the account's fifteen values. Only data implements Serializable, so that
 * object, not the outer answer, is the one that can be serialized into an extra.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;

/**
 * Answer of the loan-details call: one loan account's terms, amounts and dates. The details are
 * passed to the loan information screen as an extra.
 */
public class LoanAccountDetails {

    private String status;
    private String message;
    /**
     * The field and its type are both named data; Java tells them apart by context, and the getter
     * returns the nested object or null.
     */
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
     * The loan's details; amounts and dates are text as the server sends them.
     */
    public static class data implements Serializable {
        /**
         * All fields are Strings, so dates, rates and amounts are not parsed or checked here; any
         * formatting or arithmetic happens after conversion by the caller.
         */
        private String accountNumber;
        private String productName;
        private String openingDate;
        private String maturityDate;
        private String installmentAmount;
        private String disbursedAmount;
        private String loanBalance;
        /**
         * PPF and IPF are two separate text values; neither is derived here from the other or from
         * loanBalance.
         */
        private String PPF;
        private String IPF;
        private String interestRate;
        /**
         * period and periodName are kept apart as text; nothing here joins them.
         */
        private String period;
        private String periodName;
        private String interestScheme;
        private String scheduleType;
        private String installmentType;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getOpeningDate() {
            return openingDate;
        }

        public String getMaturityDate() {
            return maturityDate;
        }

        public String getInstallmentAmount() {
            return installmentAmount;
        }

        public String getDisbursedAmount() {
            return disbursedAmount;
        }

        public String getLoanBalance() {
            return loanBalance;
        }

        public String getPPF() {
            return PPF;
        }

        public String getIPF() {
            return IPF;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public String getPeriod() {
            return period;
        }

        public String getPeriodName() {
            return periodName;
        }

        public String getInterestScheme() {
            return interestScheme;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public String getInstallmentType() {
            return installmentType;
        }
    }
}
