/*
 * Read-only wrapper around a list of AgentDepositScheduleDataItem. The list stays null, not empty,
 * unless the reply fills data, and status and message come alongside it.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse;

import java.util.List;

/**
 * Answer of the deposit-schedule call: the account's instalments.
 */
public class AgentDepositScheduleResponse {

    private String status;
    private String message;
    private List<AgentDepositScheduleDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AgentDepositScheduleDataItem> getData() {
        return data;
    }
}
