/*
 * Holds only the nested instalment type; the outer class declares no fields of its own.
 */
package com.mitavel.mdabali.Pojo.Receive;

/**
 * A loan calculation: its instalments.
 */
public class LoanProductCalc {

    /**
     * One instalment: its number, due date (BS and AD), principal, instalment amount and remaining
     * amount.
     */
    public static class data {

        private String instNo;
        private String dueNdate;
        private String dueEdate;
        private String prnAmount;
        /**
         * instAmount and RIAmount are boxed Doubles, so they may be null; unboxing a null to
         * double throws a NullPointerException. instNo and prnAmount stay text.
         */
        private Double instAmount;
        private Double RIAmount;

        public String getInstNo() {
            return instNo;
        }

        public String getDueNdate() {
            return dueNdate;
        }

        public String getDueEdate() {
            return dueEdate;
        }

        public String getPrnAmount() {
            return prnAmount;
        }

        public Double getInstAmount() {
            return instAmount;
        }

        public Double getRIAmount() {
            return RIAmount;
        }
    }
}
