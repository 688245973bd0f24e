/*
 * Models the merchant payment-list answer as status, message and a list of Data rows that Gson
 * fills by field name. Every value in a row, including AMOUNT and SYS_DATE, is kept as a string.
 * The class only exposes getters and parses nothing.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model;

import java.util.ArrayList;

/**
 * The payments a merchant received; status is "success" on success.
 */
public class CashlessMerchantResponse {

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
     * One payment received; the amount is a numeric string.
     */
    public static class Data {

        private String SYS_DATE;
        private String PAYMENT_BY;
        private String SHOP_IMAGE;
        private String VCH_NO;
        /**
         * Kept as text here. Turning it into a number is left to whoever reads the row.
         */
        private String AMOUNT;
        private String TRAN_MESSAGE;

        public String getSYS_DATE() {
            return SYS_DATE;
        }

        public String getPAYMENT_BY() {
            return PAYMENT_BY;
        }

        public String getSHOP_IMAGE() {
            return SHOP_IMAGE;
        }

        public String getVCH_NO() {
            return VCH_NO;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getTRAN_MESSAGE() {
            return TRAN_MESSAGE;
        }
    }
}
