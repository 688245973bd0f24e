/*
 * Models the loan-schedule answer in two layers: the outer class holds status, message and a data
 * object, and data holds the loan's terms and an ArrayList of LoanSchedule rows. data and
 * LoanSchedule implement Serializable, so the terms and rows can be serialized together for the
 * screen extra, while the outer class cannot.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the loan-schedule call: the loan's terms and its instalments. The data is passed to
 * the loan schedule screen as an extra.
 */
public class LoanScheduleInformation {

    private String status;
    private String message;
    /**
     * The field and its type share the name data; the getter returns the nested object or null.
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
     * The loan's terms and its instalment list; amounts and dates are text as the server sends
     * them.
     */
    public static class data implements Serializable {
        private String accountNumber;
        private String scheduleType;
        private String installmentType;
        private String PPF;
        private String IPF;
        private String disbursedAmount;
        private String interestRate;
        private String openingDate;
        private String maturityDate;
        private String interestScheme;
        /**
         * Rows keep the order in which the list was filled; nothing here sorts them by instNo or
         * dueDate.
         */
        private ArrayList<LoanSchedule> loanSchedule;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public String getInstallmentType() {
            return installmentType;
        }

        public String getPPF() {
            return PPF;
        }

        public String getIPF() {
            return IPF;
        }

        public String getDisbursedAmount() {
            return disbursedAmount;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public String getOpeningDate() {
            return openingDate;
        }

        public String getMaturityDate() {
            return maturityDate;
        }

        public String getInterestScheme() {
            return interestScheme;
        }

        public ArrayList<LoanSchedule> getLoanSchedule() {
            return loanSchedule;
        }

        /**
         * One instalment: its number, due date, and instalment, principal and interest amounts.
         */
        public static class LoanSchedule implements Serializable {
            private String instNo;
            private String dueDate;
            /**
             * instAmt and intAmt are primitive doubles, so a missing value reads as 0.0, while
             * prnAmt is text that must be parsed before any arithmetic. No relation among the
             * three amounts is enforced here.
             */
            private double instAmt;
            private String prnAmt;
            private double intAmt;

            public String getInstNo() {
                return instNo;
            }

            public String getDueDate() {
                return dueDate;
            }

            public double getInstAmt() {
                return instAmt;
            }

            public String getPrnAmt() {
                return prnAmt;
            }

            public double getIntAmt() {
                return intAmt;
            }
        }
    }
}
