/*
 * Status and message come as text, and every statement figure sits inside one LoanStatementData
 * object that is null when the answer has none.
 */
package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

/**
 * Answer of the loan-statement call: the account's balances, disbursed and outstanding amounts, and statement rows.
 */
public class LoanStatementModel {

    private String status;
    private String message;
    private LoanStatementData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoanStatementData getData() {
        return data;
    }
}
