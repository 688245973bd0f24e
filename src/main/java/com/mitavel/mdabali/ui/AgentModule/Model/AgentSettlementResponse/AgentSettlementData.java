/*
 * The agent's settlement account, with its balance, number and the institute bank accounts it can
 * settle to, filled by Gson. The list is null when its key is absent, so callers must check before
 * iterating.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentSettlementData {

    @SerializedName("SettlementAcBalance")
    private double settlementAcBalance;

    @SerializedName("InstituteBankAccounts")
    private List<InstituteBankAccountsItem> instituteBankAccounts;

    @SerializedName("SettlementAcNo")
    private String settlementAcNo;

    public double getSettlementAcBalance() {
        return settlementAcBalance;
    }

    public List<InstituteBankAccountsItem> getInstituteBankAccounts() {
        return instituteBankAccounts;
    }

    public String getSettlementAcNo() {
        return settlementAcNo;
    }

    /**
     * The list part of this text is built from each item's toString, which is just its bank name.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "settlementAcBalance = '" + settlementAcBalance + '\'' +
                        ",instituteBankAccounts = '" + instituteBankAccounts + '\'' +
                        ",settlementAcNo = '" + settlementAcNo + '\'' +
                        "}";
    }
}
