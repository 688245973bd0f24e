/*
 * Answer model of the customer's cashbacks: a status, a message and a nested data object whose
 * commissionDetails list feeds CashbackAdapter. The fields have no setters and are read only
 * through the getters.
 */
package com.mitavel.mdabali.Activities.Cashback.Model;

import java.util.ArrayList;

/**
 * The customer's cashbacks; status is "success" on success.
 */
public class CashbackResponse {

    private String status;
    private String message;
    /**
     * The nested type is named data, the same as this field, so
     * CashbackResponse.data.CommissionDetails names the item type.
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
     * The cashback details.
     */
    public static class data {

        private ArrayList<CommissionDetails> commissionDetails;

        public ArrayList<CommissionDetails> getCommissionDetails() {
            return commissionDetails;
        }

        /**
         * One cashback: the service it was earned on, its amount and date.
         */
        public static class CommissionDetails {

            private String transactionActionKey;
            /**
             * Amount and date are kept as text and shown exactly as received.
             */
            private String commissionAmount;
            private String transactionDate;

            public String getTransactionActionKey() {
                return transactionActionKey;
            }

            public String getCommissionAmount() {
                return commissionAmount;
            }

            public String getTransactionDate() {
                return transactionDate;
            }
        }
    }
}
