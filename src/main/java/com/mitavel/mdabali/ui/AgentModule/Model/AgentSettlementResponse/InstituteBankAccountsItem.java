/*
 * One institute bank account filled by Gson, read through getters only. bankId stays 0 when its
 * key is absent.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse;

import com.google.gson.annotations.SerializedName;

public class InstituteBankAccountsItem {

    @SerializedName("BankName")
    private String bankName;

    @SerializedName("BankClass")
    private String bankClass;

    @SerializedName("BankBranch")
    private String bankBranch;

    @SerializedName("BankAlias")
    private String bankAlias;

    @SerializedName("BankCode")
    private String bankCode;

    @SerializedName("BankId")
    private int bankId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    public String getBankName() {
        return bankName;
    }

    public String getBankClass() {
        return bankClass;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankAlias() {
        return bankAlias;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBankId() {
        return bankId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns only the bank name, or null when it was absent. Any widget or log that renders these
     * items through toString therefore shows just the name, and two accounts at the same bank look
     * identical there.
     */
    @Override
    public String toString() {
        return bankName;
    }
}
