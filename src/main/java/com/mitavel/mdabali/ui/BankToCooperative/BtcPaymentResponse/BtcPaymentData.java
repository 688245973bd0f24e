/*
 * Gson-mapped payment reply: merchant name, id and transaction id, an amount, a numeric request
 * id, a code, a message and an untyped errors list, plus a nested Data that carries only a
 * ProcessId. The amount stays as the String received, and no parsing is done here.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BtcPaymentData {

	@SerializedName("amount")
	private String amount;

	@SerializedName("code")
	private String code;

	@SerializedName("data")
	private Data data;

	@SerializedName("MerchantName")
	private String merchantName;

	@SerializedName("requestid")
	private int requestid;

	@SerializedName("MerchantTxnId")
	private String merchantTxnId;

	@SerializedName("MerchantId")
	private String merchantId;

	@SerializedName("message")
	private String message;

	@SerializedName("errors")
	private List<Object> errors;

	public String getAmount(){
		return amount;
	}

	public String getCode(){
		return code;
	}

	public Data getData(){
		return data;
	}

	public String getMerchantName(){
		return merchantName;
	}

	public int getRequestid(){
		return requestid;
	}

	public String getMerchantTxnId(){
		return merchantTxnId;
	}

	public String getMerchantId(){
		return merchantId;
	}

	public String getMessage(){
		return message;
	}

	public List<Object> getErrors(){
		return errors;
	}

	@Override
 	public String toString(){
		// Data defines no toString, so the data part prints as the default class name and hash
		// code.
		return 
			"Data{" + 
			"amount = '" + amount + '\'' + 
			",code = '" + code + '\'' + 
			",data = '" + data + '\'' + 
			",merchantName = '" + merchantName + '\'' + 
			",requestid = '" + requestid + '\'' + 
			",merchantTxnId = '" + merchantTxnId + '\'' + 
			",merchantId = '" + merchantId + '\'' + 
			",message = '" + message + '\'' + 
			",errors = '" + errors + '\'' + 
			"}";
		}

	/**
	 * Non-static inner class that Gson fills from the nested "data" object, ignoring any keys
	 * there other than ProcessId.
	 */
	public class Data {

		@SerializedName("ProcessId")
		private String processId;

		public String getProcessId() {
			return processId;
		}
	}
}
