/*
 * Top level of the receive-check response: Gson fills the envelope fields, and the transaction
 * details are reached through getResult then getPayTXNCheckResult.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

import com.google.gson.annotations.SerializedName;

public class RemitReceiveCheckTransactionData{

	@SerializedName("sessionId")
	private String sessionId;

	@SerializedName("message")
	private String message;

	@SerializedName("request_id")
	private int requestId;

	/**
	 * Stays false when the key is missing, so absence reads the same as a false status.
	 */
	@SerializedName("status")
	private boolean status;

	/**
	 * Gson matches keys exactly, so the capital R must stay.
	 */
	@SerializedName("Result")
	private RemitReceiveCheckTxnResult result;

	public String getSessionId(){
		return sessionId;
	}

	public String getMessage(){
		return message;
	}

	public int getRequestId(){
		return requestId;
	}

	public boolean isStatus(){
		return status;
	}

	public RemitReceiveCheckTxnResult getResult(){
		return result;
	}
}
