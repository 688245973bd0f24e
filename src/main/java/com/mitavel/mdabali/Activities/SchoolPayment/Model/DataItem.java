/*
 * Holds one merchant record as read from JSON by Gson: each field is filled from the key named in
 * its @SerializedName annotation, so the Java names can differ from the wire names
 * (accountHolderName comes from account_holder_name, accountNo from account_no). Implementing
 * Serializable lets a whole record be put into a Bundle or Intent extra and read back on another
 * screen.
 */
package com.mitavel.mdabali.Activities.SchoolPayment.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {

	@SerializedName("image")
	private String image;

	@SerializedName("address")
	private String address;

	@SerializedName("merchantid")
	private int merchantid;

	@SerializedName("account_holder_name")
	private String accountHolderName;

	/**
	 * Latitude and longitude are kept as strings exactly as they arrive, so parse them before any
	 * arithmetic; for example, Double.parseDouble on "27.7" gives 27.7, and a null or empty value
	 * throws.
	 */
	@SerializedName("latitude")
	private String latitude;

	@SerializedName("contact")
	private String contact;

	@SerializedName("merchanttypeid")
	private int merchanttypeid;

	@SerializedName("merchantname")
	private String merchantname;

	@SerializedName("description")
	private String description;

	@SerializedName("account_no")
	private String accountNo;

	@SerializedName("typename")
	private String typename;

	@SerializedName("longitude")
	private String longitude;

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setMerchantid(int merchantid){
		this.merchantid = merchantid;
	}

	public int getMerchantid(){
		return merchantid;
	}

	public void setAccountHolderName(String accountHolderName){
		this.accountHolderName = accountHolderName;
	}

	public String getAccountHolderName(){
		return accountHolderName;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
	}

	public void setContact(String contact){
		this.contact = contact;
	}

	public String getContact(){
		return contact;
	}

	public void setMerchanttypeid(int merchanttypeid){
		this.merchanttypeid = merchanttypeid;
	}

	public int getMerchanttypeid(){
		return merchanttypeid;
	}

	public void setMerchantname(String merchantname){
		this.merchantname = merchantname;
	}

	public String getMerchantname(){
		return merchantname;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setAccountNo(String accountNo){
		this.accountNo = accountNo;
	}

	public String getAccountNo(){
		return accountNo;
	}

	public void setTypename(String typename){
		this.typename = typename;
	}

	public String getTypename(){
		return typename;
	}

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	@Override
 	public String toString(){
		// Builds a debug string that lists every field under its JSON key name, with each value in
		// single quotes; null strings print as null and the int ids as their digits, as in
		// merchantid = '12'.
		return 
			"OffersCountDataItem{" + 
			"image = '" + image + '\'' + 
			",address = '" + address + '\'' + 
			",merchantid = '" + merchantid + '\'' + 
			",account_holder_name = '" + accountHolderName + '\'' + 
			",latitude = '" + latitude + '\'' + 
			",contact = '" + contact + '\'' + 
			",merchanttypeid = '" + merchanttypeid + '\'' + 
			",merchantname = '" + merchantname + '\'' + 
			",description = '" + description + '\'' + 
			",account_no = '" + accountNo + '\'' + 
			",typename = '" + typename + '\'' + 
			",longitude = '" + longitude + '\'' + 
			"}";
		}
}
