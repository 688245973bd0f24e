/*
 * Holds the result of an agent fund transfer, filled by Gson from the JSON keys named in the
 * annotations and exposed through getters only. Gson leaves the two int ids at 0 when their keys
 * are absent.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.AgentFundTransferResponse;

import com.google.gson.annotations.SerializedName;

public class AgentFundTransferData{

	@SerializedName("ServerTranId")
	private int serverTranId;

	@SerializedName("CustomerCode")
	private String customerCode;

	@SerializedName("VchNo")
	private String vchNo;

	@SerializedName("BeneficiaryAccountName")
	private String beneficiaryAccountName;

	@SerializedName("CbsTranId")
	private int cbsTranId;

	public int getServerTranId(){
		return serverTranId;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public String getVchNo(){
		return vchNo;
	}

	public String getBeneficiaryAccountName(){
		return beneficiaryAccountName;
	}

	public int getCbsTranId(){
		return cbsTranId;
	}

	/**
	 * Every value, including the numeric ids, is wrapped in single quotes in this text.
	 */
	@Override
 	public String toString(){
		return 
			"AgentFundTransferData{" + 
			"serverTranId = '" + serverTranId + '\'' + 
			",customerCode = '" + customerCode + '\'' + 
			",vchNo = '" + vchNo + '\'' + 
			",beneficiaryAccountName = '" + beneficiaryAccountName + '\'' + 
			",cbsTranId = '" + cbsTranId + '\'' + 
			"}";
		}
}
