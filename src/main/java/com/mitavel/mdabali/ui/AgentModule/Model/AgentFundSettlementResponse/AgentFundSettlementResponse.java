/*
 * Getter-only holder. Nothing here sets status or message, so both stay null until a deserializer
 * fills them.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentFundSettlementResponse;

/**
 * Answer of the settlement request: a status and a message to show.
 */
public class AgentFundSettlementResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
