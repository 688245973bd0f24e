/*
 * Gson maps the payload of a details reply onto this class: customer fields, a list of
 * PackagesItem, a payable amount and result code and description, all read through getters. The
 * class also holds a field of its own type, so one reply can nest a second Data under "data", and
 * Gson fills each level from the JSON at that level. Nothing is set after parsing; every value
 * comes from the JSON, and keys that are absent stay null, or 0 for the amount.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * This is filled from an inner "data" object of the same shape, so a caller may need getData()
	 * to reach the fields. It stays null when the key is absent.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("dueDate")
	private String dueDate;

	@SerializedName("email")
	private String email;

	@SerializedName("mobileNo")
	private String mobileNo;

	@SerializedName("name")
	private String name;

	@SerializedName("packages")
	private List<PackagesItem> packages;

	/**
	 * Declared as int, so Gson reads "payableAmount" as a whole number; an absent key leaves 0.
	 */
	@SerializedName("payableAmount")
	private int payableAmount;

	@SerializedName("requestId")
	private String requestId;

	@SerializedName("resultCode")
	private String resultCode;

	@SerializedName("resultDescription")
	private String resultDescription;

	@SerializedName("userId")
	private String userId;

	public Data getData(){
		return data;
	}

	public String getResultCode(){
		return resultCode;
	}
	public String getResultDescription(){
		return resultDescription;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getName() {
		return name;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public List<PackagesItem> getPackages() {
		return packages;
	}

	public String getUserId() {
		return userId;
	}

	public String getEmail() {
		return email;
	}

	public int getPayableAmount() {
		return payableAmount;
	}

	@Override
	public String toString() {
		// This recurses into the nested Data, and prints the package list through
		// PackagesItem.toString, so each entry shows only its name.
		return "Data{" +
				"data = '" + data + '\'' +
				",resultCode = '" + resultCode + '\'' +
				",resultDescription = '" + resultDescription + '\'' +
				",requestId = '" + requestId + '\'' +
				",dueDate = '" + dueDate + '\'' +
				",name = '" + name + '\'' +
				",mobileNo = '" + mobileNo + '\'' +
				",packages = '" + packages + '\'' +
				",userId = '" + userId + '\'' +
				",email = '" + email + '\'' +
				",payableAmount = '" + payableAmount + '\'' +
				"}";
	}
}
