/*
 * Gson-mapped outer reply of a status check, shaped like BtcBankListResponse: a numeric status
 * code, a status string, a boolean under "message", and this package's Data with the transaction
 * details. Absent keys leave 0, false or null.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse;

import com.google.gson.annotations.SerializedName;

public class BtcStatusResponse {

	@SerializedName("status_code")
	private int statusCode;

	@SerializedName("data")
	private Data data;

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
			"BtcStatusResponse{" + 
			"status_code = '" + statusCode + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
