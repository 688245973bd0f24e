/*
 * Holds the result of confirming a payout: Gson fills the message, commission, paid date,
 * reference, confirm id, code and agent session id, all as strings, from the keys shown.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose;

import com.google.gson.annotations.SerializedName;

public class RemitReceivePayTXNConfirmResult{

	@SerializedName("MESSAGE")
	private String message;

	/**
	 * This key and Confirm_ID mix case, unlike the upper-case keys, and Gson needs their exact
	 * spelling.
	 */
	@SerializedName("PayoutCommission")
	private String payoutCommission;

	@SerializedName("PAID_DATE")
	private String paidDate;

	@SerializedName("REFNO")
	private String refNo;

	@SerializedName("Confirm_ID")
	private String confirmID;

	@SerializedName("CODE")
	private String code;

	@SerializedName("AGENT_SESSION_ID")
	private String agentSessionId;

	public String getPayoutCommission() {
		return payoutCommission;
	}

	public String getMESSAGE() {
		return message;
	}

	public String getCODE() {
		return code;
	}

	public String getREFNO() {
		return refNo;
	}

	public String getAGENTSESSIONID() {
		return agentSessionId;
	}

	public String getPAIDDATE() {
		return paidDate;
	}

	public String getConfirmID() {
		return confirmID;
	}
}
