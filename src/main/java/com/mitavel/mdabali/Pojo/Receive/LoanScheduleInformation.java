package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The repayment schedule of one loan account; status is "true" on success.
 */
public class LoanScheduleInformation {

    private String status;
    private String message;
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
     * The account's terms and its list of instalments.
     */
    public static class data implements Serializable {

        private ArrayList<LoanSchedule> loanSchedule;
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

        public ArrayList<LoanSchedule> getLoanSchedule() {
            return loanSchedule;
        }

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

        /**
         * One instalment; the instalment and interest amounts are numbers.
         */
        public static class LoanSchedule implements Serializable {

            private String instNo;
            private String dueDate;
            private String prnAmt;
            private Double instAmt;
            private Double intAmt;

            public String getInstNo() {
                return instNo;
            }

            public String getDueDate() {
                return dueDate;
            }

            public String getPrnAmt() {
                return prnAmt;
            }

            public Double getInstAmt() {
                return instAmt;
            }

            public Double getIntAmt() {
                return intAmt;
            }
        }
    }
}
