/*
 * Models the bill answer as a status, message and gateway_id over a bills object, whose due_bills
 * list holds one entry per due bill; all values are text.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * An electricity (NEA) customer's bills.
 */
public class NeaOnlineBill {

    private String status;
    private String message;
    private String gateway_id;
    /**
     * The field and its type are both named bills. It is null unless set, so callers reaching
     * due_bills must check both levels.
     */
    private bills bills;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public bills getBills() {
        return bills;
    }

    /**
     * The customer's bills.
     */
    public static class bills {

        private List<due_bills> due_bills;

        public List<due_bills> getDue_bills() {
            return due_bills;
        }

        /**
         * One due bill: its month, bill date, days, status, bill and payable amount (as text).
         */
        public static class due_bills {

            private String due_bill_of;
            private String bill_date;
            private String days;
            /**
             * This per-bill status is separate from the outer status field; both are text.
             */
            private String status;
            private String bill_amount;
            /**
             * bill_amount and payable_amount are separate texts. Nothing here derives one from the
             * other, so a payable amount that differs from the bill amount is kept as sent.
             */
            private String payable_amount;

            public String getDue_bill_of() {
                return due_bill_of;
            }

            public String getBill_date() {
                return bill_date;
            }

            public String getDays() {
                return days;
            }

            public String getStatus() {
                return status;
            }

            public String getBill_amount() {
                return bill_amount;
            }

            public String getPayable_amount() {
                return payable_amount;
            }
        }
    }
}
