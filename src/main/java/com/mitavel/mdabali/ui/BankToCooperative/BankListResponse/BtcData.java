/*
 * Inner payload of the bank list reply, mapped by Gson from the "data" object: a code, a message,
 * a request id, an untyped errors list and the list of BtcDataItem rows that
 * BankToCooperativeAdapter displays.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BankListResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BtcData {

	@SerializedName("code")
	private String code;

	@SerializedName("data")
	private List<BtcDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("request_id")
	private String requestId;

	@SerializedName("errors")
	private List<Object> errors;

	public String getCode(){
		return code;
	}

	public List<BtcDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getRequestId(){
		return requestId;
	}

	public List<Object> getErrors(){
		return errors;
	}

	@Override
 	public String toString(){
		// The label printed is Data, not BtcData, so log lines show this object under that name.
		return 
			"Data{" + 
			"code = '" + code + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",request_id = '" + requestId + '\'' + 
			",errors = '" + errors + '\'' + 
			"}";
		}
}
