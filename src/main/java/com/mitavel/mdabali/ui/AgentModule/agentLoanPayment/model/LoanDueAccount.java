/*
 * There are no getters, so the two fields are read only by code that accesses fields directly,
 * such as a JSON serializer. Renaming a field changes the key that is written.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.model;

/**
 * One account whose dues the agent collects: its number and account type. A list of these is
 * carried as JSON.
 */
public class LoanDueAccount {

    private String accountNumber;
    private String accType;

    public LoanDueAccount(String accountNumber, String accType) {
        this.accountNumber = accountNumber;
        this.accType = accType;
    }
}
