/*
 * Gson target for the details object. It carries reply metadata (result code and description,
 * request id) and account fields, plus a nested data key of the same type, so a reply can be read
 * one or two levels deep as getData().getData(). Keys absent from the JSON leave the matching
 * field null, or 0 for payableAmount.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	/**
	 * Recursive reference: nesting ends only where the JSON has no further data object, and
	 * toString prints the nested Data through its own toString.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("resultCode")
	private String resultCode;

	@SerializedName("resultDescription")
	private String resultDescription;

	@SerializedName("accountStatus")
	private String accountStatus;

	@SerializedName("expiryDate")
	private String expiryDate;

	@SerializedName("requestId")
	private String requestId;

	@SerializedName("name")
	private String name;

	@SerializedName("planStatus")
	private String planStatus;

	@SerializedName("mobileNo")
	private String mobileNo;

	@SerializedName("packages")
	private List<PackagesItem> packages;

	@SerializedName("userId")
	private String userId;

	@SerializedName("plan")
	private String plan;

	/**
	 * Whole number only; a missing key reads as 0, which cannot be told apart from a real zero
	 * amount.
	 */
	@SerializedName("payableAmount")
	private int payableAmount;

	public Data getData(){
		return data;
	}

	public String getResultCode(){
		return resultCode;
	}

	public String getResultDescription(){
		return resultDescription;
	}

	public String getAccountStatus(){
		return accountStatus;
	}

	public String getExpiryDate(){
		return expiryDate;
	}

	public String getRequestId(){
		return requestId;
	}

	public String getName(){
		return name;
	}

	public String getPlanStatus(){
		return planStatus;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public List<PackagesItem> getPackages(){
		return packages;
	}

	public String getUserId(){
		return userId;
	}

	public String getPlan(){
		return plan;
	}

	public int getPayableAmount(){
		return payableAmount;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"data = '" + data + '\'' + 
			",resultCode = '" + resultCode + '\'' + 
			",resultDescription = '" + resultDescription + '\'' + 
			",accountStatus = '" + accountStatus + '\'' + 
			",expiryDate = '" + expiryDate + '\'' + 
			",requestId = '" + requestId + '\'' + 
			",name = '" + name + '\'' + 
			",planStatus = '" + planStatus + '\'' + 
			",mobileNo = '" + mobileNo + '\'' + 
			",packages = '" + packages + '\'' + 
			",userId = '" + userId + '\'' + 
			",plan = '" + plan + '\'' + 
			",payableAmount = '" + payableAmount + '\'' + 
			"}";
		}
}
