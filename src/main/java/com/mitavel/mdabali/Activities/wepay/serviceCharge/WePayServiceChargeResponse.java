/*
 * Top-level Gson reply for a service-charge request: status_code and status sit beside a data
 * object parsed with the sibling Data class, whose nested levels carry the charge.
 */
package com.mitavel.mdabali.Activities.wepay.serviceCharge;

import com.google.gson.annotations.SerializedName;

public class WePayServiceChargeResponse{

	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("data")
	private Data data;

	/**
	 * Unlike the status-check reply, message is typed boolean here and read through isMessage.
	 */
	@SerializedName("message")
	private boolean message;

	@SerializedName("status")
	private String status;

	public int getStatusCode(){
		return statusCode;
	}

	public Data getData(){
		return data;
	}

	public boolean isMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"WePayServiceChargeResponse{" + 
			"status_code = '" + statusCode + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

}
