/*
 * Two top-level strings plus a nested AgentFundTransferData object. Callers reach the transfer
 * details through getData(), which stays null unless the reply fills data.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentFundTransferResponse;

/**
 * Answer of the agent fund transfer: the beneficiary's name and the core-banking transaction id.
 */
public class AgentFundTransferResponse {

    private String status;
    private String message;
    private AgentFundTransferData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentFundTransferData getData() {
        return data;
    }
}
