/*
 * Carries the data block of a send-money reply as Gson fills it. Upper-case JSON keys map to
 * private fields through @SerializedName, and the getters return the fields unchanged. Amounts and
 * the PIN number stay Strings.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("PAYOUT_AMOUNT")
	private String payoutAmount;

	@SerializedName("CODE")
	private String code;

	/**
	 * Unlike the other fields this is an int, so Gson needs a JSON number or numeric string here
	 * and leaves it 0 when the key is absent.
	 */
	@SerializedName("AGENT_TXNID")
	private int agentTxnId;

	@SerializedName("SERVICE_CHARGE")
	private String serviceCharge;

	@SerializedName("AGENT_SESSION_ID")
	private String agentSessionId;

	@SerializedName("COLLECT_AMOUNT")
	private String collectAmount;

	@SerializedName("PINNO")
	private String pinNo;

	public String getPAYOUTAMOUNT(){
		return payoutAmount;
	}

	public String getCODE(){
		return code;
	}

	public int getAGENTTXNID(){
		return agentTxnId;
	}

	public String getSERVICECHARGE(){
		return serviceCharge;
	}

	public String getAGENTSESSIONID(){
		return agentSessionId;
	}

	public String getCOLLECTAMOUNT(){
		return collectAmount;
	}

	public String getPINNO(){
		return pinNo;
	}

	@Override
 	public String toString(){
		// Lists every field under its key name with the first letter lower-cased, e.g.
		// pAYOUT_AMOUNT.
		return 
			"Data{" + 
			"pAYOUT_AMOUNT = '" + payoutAmount + '\'' + 
			",cODE = '" + code + '\'' + 
			",aGENT_TXNID = '" + agentTxnId + '\'' + 
			",sERVICE_CHARGE = '" + serviceCharge + '\'' + 
			",aGENT_SESSION_ID = '" + agentSessionId + '\'' + 
			",cOLLECT_AMOUNT = '" + collectAmount + '\'' + 
			",pINNO = '" + pinNo + '\'' + 
			"}";
		}
}
