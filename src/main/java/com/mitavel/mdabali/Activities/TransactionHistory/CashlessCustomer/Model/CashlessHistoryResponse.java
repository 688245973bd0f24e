/*
 * Models the payment-list answer as a status, a message and a list of nested Data rows, each
 * holding the payment fields as strings. Gson fills the private fields by name, so the upper-case
 * field names must match the answer's keys exactly. There are no setters, so only deserialization
 * fills these objects.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model;

import java.util.ArrayList;

/**
 * Answer of the cashless payment-list call: the customer's QR payments of the chosen range.
 */
public class CashlessHistoryResponse {

    private String status;
    private String message;
    /**
     * Gson leaves this null when the answer has no data key, so an empty result can arrive as null
     * rather than an empty list.
     */
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One cashless payment: the shop paid, the amount, the voucher number and the date.
     */
    public static class Data {
        private String TRAN_MESSAGE;
        private String BEN_ACCOUNT_NO;
        private String SHOP_NAME;
        /**
         * AMOUNT and SYS_DATE are kept as text exactly as sent. Nothing in this class parses them.
         */
        private String AMOUNT;
        private String VCH_NO;
        private String SHOP_IMAGE;
        private String SYS_DATE;

        public String getTRAN_MESSAGE() {
            return TRAN_MESSAGE;
        }

        public String getBEN_ACCOUNT_NO() {
            return BEN_ACCOUNT_NO;
        }

        public String getSHOP_NAME() {
            return SHOP_NAME;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getVCH_NO() {
            return VCH_NO;
        }

        public String getSHOP_IMAGE() {
            return SHOP_IMAGE;
        }

        public String getSYS_DATE() {
            return SYS_DATE;
        }
    }
}
