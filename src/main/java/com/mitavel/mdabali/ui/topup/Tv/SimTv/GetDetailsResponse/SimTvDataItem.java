/*
 * Holds the customer details payload that Gson fills from JSON by the key named in each
 * @SerializedName. The getters only read the fields, and toString prints all five of them.
 */
package com.mitavel.mdabali.ui.topup.Tv.SimTv.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class SimTvDataItem{

	/**
	 * Gson leaves this at 0 when the key is absent, since an int cannot be null; the String fields
	 * stay null in that case instead.
	 */
	@SerializedName("totalTvConnected")
	private int totalTvConnected;

	@SerializedName("resultCode")
	private String resultCode;

	@SerializedName("name")
	private String name;

	@SerializedName("resultDescription")
	private String resultDescription;

	@SerializedName("customerNo")
	private String customerNo;

	public int getTotalTvConnected(){
		return totalTvConnected;
	}

	public String getResultCode(){
		return resultCode;
	}

	public String getName(){
		return name;
	}

	public String getResultDescription(){
		return resultDescription;
	}

	public String getCustomerNo(){
		return customerNo;
	}

	@Override
 	public String toString(){
		return 
			"SimTvDataItem{" + 
			"totalTvConnected = '" + totalTvConnected + '\'' + 
			",resultCode = '" + resultCode + '\'' + 
			",name = '" + name + '\'' + 
			",resultDescription = '" + resultDescription + '\'' + 
			",customerNo = '" + customerNo + '\'' + 
			"}";
		}
}
