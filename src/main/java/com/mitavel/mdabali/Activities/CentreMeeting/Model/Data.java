/*
 * Plain data record for one centre. Gson's @SerializedName maps capitalised JSON keys such as
 * "CenterCode" onto camelCase fields, and a NextMeetings array becomes a list of NextMeetingsItem.
 * Each field has a plain getter and setter with no checks, so any value, including null, is stored
 * as given.
 */
package com.mitavel.mdabali.Activities.CentreMeeting.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Gson reads and writes the annotation value, not the Java field name, as the key. Renaming a
	 * field keeps matching, but changing the string breaks matching with the payload.
	 */
	@SerializedName("CustomerCode")
	private String customerCode;

	@SerializedName("BranchCode")
	private String branchCode;

	@SerializedName("BranchName")
	private String branchName;

	@SerializedName("CenterCode")
	private String centerCode;

	@SerializedName("CenterName")
	private String centerName;

	@SerializedName("CenterGroup")
	private String centerGroup;

	@SerializedName("CenterAddress")
	private String centerAddress;

	@SerializedName("CenterChief")
	private String centerChief;

	@SerializedName("FieldStaff")
	private String fieldStaff;

	/**
	 * Coordinates stay as text and nothing here parses or range-checks them; a missing key leaves
	 * null.
	 */
	@SerializedName("Longitude")
	private String longitude;

	@SerializedName("Latitude")
	private String latitude;

	/**
	 * Stays null when the payload lacks the NextMeetings key; an empty JSON array gives an empty
	 * list instead.
	 */
	@SerializedName("NextMeetings")
	private List<NextMeetingsItem> nextMeetings;

	public void setCenterName(String centerName){
		this.centerName = centerName;
	}

	public String getCenterName(){
		return centerName;
	}

	public void setCenterChief(String centerChief){
		this.centerChief = centerChief;
	}

	public String getCenterChief(){
		return centerChief;
	}

	public void setCustomerCode(String customerCode){
		this.customerCode = customerCode;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public void setCenterGroup(String centerGroup){
		this.centerGroup = centerGroup;
	}

	public String getCenterGroup(){
		return centerGroup;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
	}

	public void setBranchName(String branchName){
		this.branchName = branchName;
	}

	public String getBranchName(){
		return branchName;
	}

	public void setFieldStaff(String fieldStaff){
		this.fieldStaff = fieldStaff;
	}

	public String getFieldStaff(){
		return fieldStaff;
	}

	/**
	 * Stores the caller's list reference directly, so later edits to that list show through
	 * getNextMeetings().
	 */
	public void setNextMeetings(List<NextMeetingsItem> nextMeetings){
		this.nextMeetings = nextMeetings;
	}

	public List<NextMeetingsItem> getNextMeetings(){
		return nextMeetings;
	}

	public void setCenterAddress(String centerAddress){
		this.centerAddress = centerAddress;
	}

	public String getCenterAddress(){
		return centerAddress;
	}

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	public void setBranchCode(String branchCode){
		this.branchCode = branchCode;
	}

	public String getBranchCode(){
		return branchCode;
	}

	public void setCenterCode(String centerCode){
		this.centerCode = centerCode;
	}

	public String getCenterCode(){
		return centerCode;
	}

	/**
	 * Output starts with the LoanStatementData prefix and lists fields in a different order from
	 * their declaration. Null fields print as the word null, and the list prints through each
	 * NextMeetingsItem.toString(), e.g. nextMeetings = '[NextMeetingsItem{...}]'.
	 */
	@Override
 	public String toString(){
		return 
			"LoanStatementData{" + 
			"centerName = '" + centerName + '\'' + 
			",centerChief = '" + centerChief + '\'' + 
			",customerCode = '" + customerCode + '\'' + 
			",centerGroup = '" + centerGroup + '\'' + 
			",latitude = '" + latitude + '\'' + 
			",branchName = '" + branchName + '\'' + 
			",fieldStaff = '" + fieldStaff + '\'' + 
			",nextMeetings = '" + nextMeetings + '\'' + 
			",centerAddress = '" + centerAddress + '\'' + 
			",longitude = '" + longitude + '\'' + 
			",branchCode = '" + branchCode + '\'' + 
			",centerCode = '" + centerCode + '\'' + 
			"}";
		}
}
