/*
 * Holds the service-charge reply that Gson fills from JSON. Each @SerializedName maps an
 * upper-case key to a private field, and every value, amounts included, stays a String. The
 * getters return those fields unchanged, so a key missing from the reply leaves its getter
 * returning null.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse;

import com.google.gson.annotations.SerializedName;

public class GetServiceChargeResult{

	@SerializedName("CODE")
	private String code;

	@SerializedName("COLLECT_AMOUNT")
	private String collectAmount;

	@SerializedName("AGENT_SESSION_ID")
	private String agentSessionId;

	@SerializedName("SERVICE_CHARGE")
	private String serviceCharge;

	@SerializedName("PAYOUT_AMOUNT")
	private String payoutAmount;

	@SerializedName("SEND_COMMISSION")
	private String sendCommission;

	@SerializedName("MESSAGE")
	private String message;

	public String getPAYOUTAMOUNT(){
		return payoutAmount;
	}

	public String getMESSAGE(){
		return message;
	}

	public String getCODE(){
		return code;
	}

	public String getSENDCOMMISSION(){
		return sendCommission;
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

}
