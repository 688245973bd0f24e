package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model;

import java.util.ArrayList;

/**
 * The customer's cashless (QR) payments; status is "success" on success.
 */
public class CashlessHistoryResponse {

    private String status;
    private String message;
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
     * One payment; the amount is a numeric string.
     */
    public static class Data {

        private String SYS_DATE;
        private String SHOP_NAME;
        private String SHOP_IMAGE;
        private String BEN_ACCOUNT_NO;
        private String VCH_NO;
        private String AMOUNT;
        private String TRAN_MESSAGE;

        public String getSYS_DATE() {
            return SYS_DATE;
        }

        public String getSHOP_NAME() {
            return SHOP_NAME;
        }

        public String getSHOP_IMAGE() {
            return SHOP_IMAGE;
        }

        public String getBEN_ACCOUNT_NO() {
            return BEN_ACCOUNT_NO;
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
