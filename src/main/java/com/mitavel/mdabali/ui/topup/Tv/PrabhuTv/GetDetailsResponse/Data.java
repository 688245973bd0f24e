/*
 * Carries the customer lookup result: identity fields (customerName, customerCode, cafNumber,
 * mobileNumber), balance, stbCount, a resultCode with its description, and two package lists.
 * currentPackages is what the package adapter lists, and availablePackages holds offers. A field
 * that is not filled keeps its Java default, so either list can be null.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse;

import java.util.List;

public class Data{

	private String cafNumber;

	private double balance;

	private List<CurrentPackagesItem> currentPackages;

	private String mobileNumber;

	private String requestId;

	private int stbCount;

	private String resultCode;

	private List<AvailablePackagesItem> availablePackages;

	private String customerCode;

	private String resultDescription;

	private String  customerName;

	public String getCafNumber(){
		return cafNumber;
	}

	public double getBalance(){
		return balance;
	}

	/**
	 * Returns the stored list reference, so any change a caller makes is seen through this object;
	 * PrabhuTvPackageAdapter counts a null list as zero rows.
	 */
	public List<CurrentPackagesItem> getCurrentPackages(){
		return currentPackages;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public String getRequestId(){
		return requestId;
	}

	public int getStbCount(){
		return stbCount;
	}

	public String getResultCode(){
		return resultCode;
	}

	public List<AvailablePackagesItem> getAvailablePackages(){
		return availablePackages;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public String getResultDescription(){
		return resultDescription;
	}

	public String getCustomerName(){
		return customerName;
	}

	@Override
 	public String toString(){
		// The nested lists print through each item's own toString, inside quotes.
		return 
			"Data{" + 
			"cafNumber = '" + cafNumber + '\'' + 
			",balance = '" + balance + '\'' + 
			",currentPackages = '" + currentPackages + '\'' + 
			",mobileNumber = '" + mobileNumber + '\'' + 
			",requestId = '" + requestId + '\'' + 
			",stbCount = '" + stbCount + '\'' + 
			",resultCode = '" + resultCode + '\'' + 
			",availablePackages = '" + availablePackages + '\'' + 
			",customerCode = '" + customerCode + '\'' + 
			",resultDescription = '" + resultDescription + '\'' + 
			",customerName = '" + customerName + '\'' + 
			"}";
		}
}
