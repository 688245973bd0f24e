/*
 * Gson fills this wrapper from the pay response's result object; its single key,
 * PayTXNConfirmResult, carries the confirmation and is null when absent.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose;

import com.google.gson.annotations.SerializedName;

public class RemitReceivePayTxnResult{

	@SerializedName("PayTXNConfirmResult")
	private RemitReceivePayTXNConfirmResult payTXNConfirmResult;

	public RemitReceivePayTXNConfirmResult getPayTXNConfirmResult(){
		return payTXNConfirmResult;
	}
}
