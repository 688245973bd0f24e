/*
 * Getter-only holder whose data is a list of AgentLoanDepositDataItem. All three fields are null
 * until a deserializer fills them, so a caller checks data for null before iterating.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse;

import java.util.List;

/**
 * Answer of the due-list call: the customer's loan and deposit accounts with amounts due.
 */
public class AgentLoanDepositDueListResponse {

    private String status;
    private String message;
    private List<AgentLoanDepositDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AgentLoanDepositDataItem> getData() {
        return data;
    }
}
