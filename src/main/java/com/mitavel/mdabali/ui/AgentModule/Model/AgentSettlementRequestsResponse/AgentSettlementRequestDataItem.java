/*
 * One settlement request as delivered by the server, filled by Gson and read by the settlement
 * list adapter.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse;

import com.google.gson.annotations.SerializedName;

public class AgentSettlementRequestDataItem {

    /**
     * The adapter splits this at the first colon into a name and a number, so it must contain a
     * colon.
     */
    @SerializedName("AgentBankDetail")
    private String agentBankDetail;

    @SerializedName("Description")
    private String description;

    /**
     * The adapter keeps the text before the first "T" and parses it as year-month-day numbers
     * separated by "-".
     */
    @SerializedName("RequestDateTime")
    private String requestDateTime;

    @SerializedName("InstitutionBank")
    private String institutionBank;

    /**
     * The adapter treats 1 as success and any other value as pending. Gson leaves this at 0 when
     * the key is absent.
     */
    @SerializedName("TranStatus")
    private int tranStatus;

    @SerializedName("Id")
    private int id;

    @SerializedName("InstitutionBankAcNo")
    private String institutionBankAcNo;

    /**
     * Shown by the adapter with two decimals and thousands grouping.
     */
    @SerializedName("SettlementAmount")
    private double settlementAmount;

    public String getAgentBankDetail() {
        return agentBankDetail;
    }

    public String getDescription() {
        return description;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public String getInstitutionBank() {
        return institutionBank;
    }

    public int getTranStatus() {
        return tranStatus;
    }

    public int getId() {
        return id;
    }

    public String getInstitutionBankAcNo() {
        return institutionBankAcNo;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    @Override
    public String toString() {
        return
                "RemitHistoryDataItem{" +
                        "agentBankDetail = '" + agentBankDetail + '\'' +
                        ",description = '" + description + '\'' +
                        ",requestDateTime = '" + requestDateTime + '\'' +
                        ",institutionBank = '" + institutionBank + '\'' +
                        ",tranStatus = '" + tranStatus + '\'' +
                        ",id = '" + id + '\'' +
                        ",institutionBankAcNo = '" + institutionBankAcNo + '\'' +
                        ",settlementAmount = '" + settlementAmount + '\'' +
                        "}";
    }
}
