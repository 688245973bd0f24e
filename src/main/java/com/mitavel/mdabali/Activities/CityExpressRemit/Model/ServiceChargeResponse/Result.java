/*
 * Outer wrapper that Gson fills from a JSON object whose "GetServiceChargeResult" key holds the
 * charge details; without that key the getter returns null.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse;

import com.google.gson.annotations.SerializedName;

public class Result{

	@SerializedName("GetServiceChargeResult")
	private GetServiceChargeResult getServiceChargeResult;

	public GetServiceChargeResult getGetServiceChargeResult(){
		return getServiceChargeResult;
	}

	@Override
 	public String toString(){
		return 
			"Result{" + 
			"getServiceChargeResult = '" + getServiceChargeResult + '\'' + 
			"}";
		}
}
