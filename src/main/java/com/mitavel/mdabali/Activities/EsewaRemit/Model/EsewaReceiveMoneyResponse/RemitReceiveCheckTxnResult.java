/*
 * Gson fills this wrapper from the Result object; its only key, PayTXNCheckResult, holds the
 * transaction details, and the getter returns null when that key is absent.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

import com.google.gson.annotations.SerializedName;

public class RemitReceiveCheckTxnResult{

	@SerializedName("PayTXNCheckResult")
	private RemitReceivePayTXNCheckResult payTXNCheckResult;

	public RemitReceivePayTXNCheckResult getPayTXNCheckResult(){
		return payTXNCheckResult;
	}
}
