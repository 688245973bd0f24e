/*
 * Holds the parsed statement answer as nested objects: the top level keeps status and message,
 * Data keeps the account and its two balances, and Statement keeps one row each. PDFCreationUtils
 * reads the rows and balances to lay out the statement's pages.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.util.ArrayList;

/**
 * Answer of the deposit-statement call: the account's opening and closing balances and its
 * statement rows.
 */
public class DepositStatementModelV2 {

    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The statement of one account; balances are text as the server sends them.
     */
    public static class Data {
        private String accountNumber;
        private String openingBalance;
        private String closingBalance;
        /**
         * No code here assigns it, so it stays null unless filled from outside; getStatement()
         * returns the list itself, not a copy.
         */
        private ArrayList<Statement> statement;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getOpeningBalance() {
            return openingBalance;
        }

        public String getClosingBalance() {
            return closingBalance;
        }

        public ArrayList<Statement> getStatement() {
            return statement;
        }

        /**
         * One statement row: serial number, value date, description, amount with its CR/DR side,
         * and the balance after it with its side.
         */
        public static class Statement {
            /**
             * Kept as text; PDFCreationUtils prints it through String.valueOf, so a missing value
             * shows as the word null.
             */
            private String sn;
            private String valueDate;
            private String desc;
            private String amount;
            /**
             * Side of the amount; PDFCreationUtils prints it after the amount with one space
             * between, e.g. amount 500 and side CR give 500 CR.
             */
            private String drCr;
            private String balance;
            /**
             * Side of the balance, joined to it the same way in the PDF's Balance column.
             */
            private String balDrCr;

            public String getSn() {
                return sn;
            }

            public String getValueDate() {
                return valueDate;
            }

            public String getDesc() {
                return desc;
            }

            public String getAmount() {
                return amount;
            }

            public String getDrCr() {
                return drCr;
            }

            public String getBalance() {
                return balance;
            }

            public String getBalDrCr() {
                return balDrCr;
            }
        }
    }
}
