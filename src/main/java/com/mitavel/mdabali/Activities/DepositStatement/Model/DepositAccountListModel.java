/*
 * Holds the parsed account-list answer: a status and message, plus one Data row per account with
 * its number, access code, name and balance, all kept as text. No code here assigns the fields;
 * only the getters read them.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the account-list call: the customer's deposit accounts with their access codes.
 */
public class DepositAccountListModel {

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
     * Serializable, so a single account row can be written with Java serialization, for example
     * into an Intent extra.
     */
    public static class Data implements Serializable {
        private String accountNumber;
        private String accessCode;
        private String accountName;
        private String balance;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getBalance() {
            return balance;
        }
    }
}
