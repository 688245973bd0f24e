/*
 * Top-level Gson reply for a status check that wraps the statusCheck Data model under data, next
 * to status_code and status.
 */
package com.mitavel.mdabali.Activities.wepay.statusCheck;

import com.google.gson.annotations.SerializedName;

public class WePayStatusResponse{

	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public int getStatusCode(){
		return statusCode;
	}

	public Data getData(){
		return data;
	}

	/**
	 * Despite its is- prefix, this getter returns the message string, not a flag.
	 */
	public String isMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"WePayStatusResponse{" + 
			"status_code = '" + statusCode + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
