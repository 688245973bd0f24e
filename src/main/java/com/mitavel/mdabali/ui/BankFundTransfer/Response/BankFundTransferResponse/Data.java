/*
 * Gson model for the data part of a bank fund transfer reply: a service info ID, a request ID, and
 * an extra amount with its type as text, each with a getter and setter. toString prints all four
 * fields for logging, under the label NewsCountData.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("serviceInfoId")
	private String serviceInfoId;

	/**
	 * Held as int, so Gson accepts only whole numbers here: a value such as 1.5 makes parsing
	 * fail, and a missing key leaves 0.
	 */
	@SerializedName("extraAmount")
	private int extraAmount;

	@SerializedName("requestId")
	private String requestId;

	@SerializedName("extraAmountType")
	private String extraAmountType;

	public void setServiceInfoId(String serviceInfoId){
		this.serviceInfoId = serviceInfoId;
	}

	public String getServiceInfoId(){
		return serviceInfoId;
	}

	public void setExtraAmount(int extraAmount){
		this.extraAmount = extraAmount;
	}

	public int getExtraAmount(){
		return extraAmount;
	}

	public void setRequestId(String requestId){
		this.requestId = requestId;
	}

	public String getRequestId(){
		return requestId;
	}

	public void setExtraAmountType(String extraAmountType){
		this.extraAmountType = extraAmountType;
	}

	public String getExtraAmountType(){
		return extraAmountType;
	}

	@Override
 	public String toString(){
		return 
			"NewsCountData{" + 
			"serviceInfoId = '" + serviceInfoId + '\'' + 
			",extraAmount = '" + extraAmount + '\'' + 
			",requestId = '" + requestId + '\'' + 
			",extraAmountType = '" + extraAmountType + '\'' + 
			"}";
		}
}
