/*
 * Holds one transaction-history reply: a status, a message and a list of transaction records, all
 * read through getters with no setters and no logic of its own. Every record value, amounts and
 * dates included, is kept as a String, so any parsing is left to whoever reads it.
 * WalletHistoryFragment groups these records by their payment date.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

import java.io.Serializable;
import java.util.List;

public class IBFTResponse {

    private String status;
    private String message;
    /**
     * Package-private, unlike the other fields. getData hands back this same list, so a caller
     * that changes it changes this reply.
     */
    List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data implements Serializable {
        private String CBS_CUSTOMER_AC;
        private String BANK_AC;
        private String BANK_NAME;
        private String REMARKS;
        private String REQUEST_TYPE;
        private String REQ_MOBILE;
        private String SERVICE_PROVIDER_ID;
        private String SERVICE_SCOPE_ID;
        /**
         * Used as the grouping key in WalletHistoryFragment.groupDataIntoHashMap, so records fall
         * into one group only on an exact string match.
         */
        private String PAYMENT_DATE;
        private String AMOUNT;
        private String REQUEST_ID;
        private String EXTRA_AMOUNT;
        private String EXTRA_AMOUNT_TYPE;

        public String getBANK_AC() {
            return BANK_AC;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public String getREQUEST_TYPE() {
            return REQUEST_TYPE;
        }

        public String getREQ_MOBILE() {
            return REQ_MOBILE;
        }

        public String getSERVICE_PROVIDER_ID() {
            return SERVICE_PROVIDER_ID;
        }

        public String getSERVICE_SCOPE_ID() {
            return SERVICE_SCOPE_ID;
        }

        public String getPAYMENT_DATE() {
            return PAYMENT_DATE;
        }

        public String getCBS_CUSTOMER_AC() {
            return CBS_CUSTOMER_AC;
        }

        public String getREQUEST_ID() {
            return REQUEST_ID;
        }

        public String getEXTRA_AMOUNT() {
            return EXTRA_AMOUNT;
        }

        public String getEXTRA_AMOUNT_TYPE() {
            return EXTRA_AMOUNT_TYPE;
        }
    }
}
