/*
 * Gson wrapper for the reply's top-level GetServiceChargeResult key; its getter returns null when
 * that key is absent.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse;

import com.google.gson.annotations.SerializedName;

public class Result{

	@SerializedName("GetServiceChargeResult")
	private GetServiceChargeResult getServiceChargeResult;

	public GetServiceChargeResult getGetServiceChargeResult(){
		return getServiceChargeResult;
	}
}
