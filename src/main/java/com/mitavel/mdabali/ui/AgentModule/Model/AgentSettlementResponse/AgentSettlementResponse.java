/*
 * Read-only wrapper whose data is a single AgentSettlementData object, so the account and the bank
 * list arrive together under one key beside status and message.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse;

/**
 * Answer of the settlement-data call: the agent's settlement account and the institution's bank accounts.
 */
public class AgentSettlementResponse {

    private String status;
    private String message;
    private AgentSettlementData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentSettlementData getData() {
        return data;
    }
}
