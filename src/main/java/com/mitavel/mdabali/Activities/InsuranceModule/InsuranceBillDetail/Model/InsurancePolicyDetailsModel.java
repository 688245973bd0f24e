/*
 * A read-only data holder in which every value, amounts and dates included, is a String. Nothing
 * here validates or parses them, so callers parse amounts before any arithmetic and allow for any
 * field being null.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model;

/**
 * Answer of the policy-details call: the payment gateway and the policy's bill. The whole answer
 * is passed to the payment screen as JSON.
 */
public class InsurancePolicyDetailsModel {

    private String status;
    private String message;
    private String gateway_id;
    /**
     * Null when the answer has no bills object, so callers check it before reading any amount.
     */
    private Bills bills;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public Bills getBills() {
        return bills;
    }

    /**
     * The policy's bill: the insured person, amounts, dates and the ids the payment sends back.
     * Rebate and fine are null when the insurer gives none.
     */
    public static class Bills {
        private String customerName;
        private String customerId;
        /**
         * Amount fields hold the text exactly as received; converting them to numbers is the
         * caller's job and can fail on non-numeric text.
         */
        private String amount;
        /**
         * Dates are text too, in whatever form the answer uses; nothing here parses them.
         */
        private String nextDueDate;
        private String premiumAmount;
        private String lastPaidDate;
        private String amountToPay;
        private String rebateAmount;
        private String fineAmount;
        private String transactionId;
        private String policyNo;
        private String token;
        private String consumerId;

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getAmount() {
            return amount;
        }

        public String getNextDueDate() {
            return nextDueDate;
        }

        public String getPremiumAmount() {
            return premiumAmount;
        }

        public String getLastPaidDate() {
            return lastPaidDate;
        }

        public String getAmountToPay() {
            return amountToPay;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public String getFineAmount() {
            return fineAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getToken() {
            return token;
        }

        public String getConsumerId() {
            return consumerId;
        }
    }
}
