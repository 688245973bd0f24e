/*
 * Data nests another Data, so one class describes both the outer reply (Message, Code, errors) and
 * the inner record that carries ServiceCharge and Amount. Gson fills whichever keys appear at each
 * level and leaves the rest null, or 0 for Code.
 */
package com.mitavel.mdabali.Activities.wepay.serviceCharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("Message")
	private String message;

	@SerializedName("Data")
	private Data data;

	@SerializedName("Code")
	private int code;

	@SerializedName("errors")
	private List<ErrorsItem> errors;

	/**
	 * ServiceCharge and Amount stay as the strings the server sends, so any arithmetic needs
	 * parsing first.
	 */
	@SerializedName("ServiceCharge")
	private String serviceCharge;

	@SerializedName("Amount")
	private String amount;

	public String getMessage(){
		return message;
	}

	public Data getData(){
		return data;
	}

	public int getCode(){
		return code;
	}

	public List<ErrorsItem> getErrors(){
		return errors;
	}

	public String getServiceCharge(){
		return serviceCharge;
	}

	public String getAmount(){
		return amount;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"message = '" + message + '\'' + 
			",data = '" + data + '\'' + 
			",code = '" + code + '\'' + 
			",errors = '" + errors + '\'' + 
			",serviceCharge = '" + serviceCharge + '\'' + 
			",amount = '" + amount + '\'' + 
			"}";
		}
}
