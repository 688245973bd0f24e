/*
 * Read-only holder with one AgentLoanPaymentData object under data, next to status and message.
 * Each field stays null unless the reply sets it.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanPaymentResponse;

/**
 * Answer of the agent loan payment: the voucher number and the core-banking transaction id.
 */
public class AgentLoanPaymentResponse {

    private String status;
    private String message;
    private AgentLoanPaymentData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentLoanPaymentData getData() {
        return data;
    }
}
