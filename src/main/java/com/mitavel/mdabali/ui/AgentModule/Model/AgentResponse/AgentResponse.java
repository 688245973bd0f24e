/*
 * Same status, message and data shape as the other agent replies, with data typed as AgentData.
 * All three are read-only and null until deserialized.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse;

/**
 * Answer of the beneficiary-information call read on the settlement screen: the agent's details.
 */
public class AgentResponse {

    private String status;
    private String message;
    private AgentData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentData getData() {
        return data;
    }
}
