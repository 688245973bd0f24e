/*
 * Read-only agent identity filled by Gson: customer code, numeric agent id, account number and
 * name. With no setters, values come only from deserialization, and agentId stays 0 when its key
 * is missing.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse;

import com.google.gson.annotations.SerializedName;

public class AgentData{

	@SerializedName("CustomerCode")
	private String customerCode;

	@SerializedName("AgentId")
	private int agentId;

	@SerializedName("AccountNumber")
	private String accountNumber;

	@SerializedName("AccountName")
	private String accountName;

	public String getCustomerCode(){
		return customerCode;
	}

	public int getAgentId(){
		return agentId;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	public String getAccountName(){
		return accountName;
	}


}
