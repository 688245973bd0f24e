/*
 * Gson-mapped outer reply for the bank list: a numeric status code, a status string, a boolean
 * read from the "message" key, and a nested BtcData holding the banks. There are no setters or
 * constructor, so absent keys leave 0, false or null.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BankListResponse;

import com.google.gson.annotations.SerializedName;

public class BtcBankListResponse{

	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("data")
	private BtcData btcData;

	@SerializedName("message")
	private boolean message;

	@SerializedName("status")
	private String status;

	public int getStatusCode(){
		return statusCode;
	}

	public BtcData getBtcData(){
		return btcData;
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
			"BtcBankListResponse{" + 
			"status_code = '" + statusCode + '\'' + 
			",data = '" + btcData + '\'' +
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
