/*
 * Gson model for the data object inside a details lookup response. Nothing sets the fields outside
 * deserialization, so they are read only through the getters. DTHGetDetailsResponse holds one
 * instance under the data key.
 */
package com.mitavel.mdabali.ui.topup.Tv.DishHome.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Keys absent from the JSON leave the Strings null and the ints 0, so a caller cannot tell a
 * missing quantity or customerId from a real zero.
 */
public class DTHGetDetailsData{

	@SerializedName("expiryDate")
	private String expiryDate;

	@SerializedName("customerStatus")
	private String customerStatus;

	@SerializedName("customerType")
	private String customerType;

	@SerializedName("quantity")
	private int quantity;

	@SerializedName("zone")
	private String zone;

	@SerializedName("district")
	private String district;

	/**
	 * This result code and description belong to the inner data object, separate from the outer
	 * response's status string.
	 */
	@SerializedName("resultCode")
	private String resultCode;

	@SerializedName("customerId")
	private int customerId;

	@SerializedName("resultDescription")
	private String resultDescription;

	@SerializedName("packageName")
	private String packageName;

	public String getExpiryDate(){
		return expiryDate;
	}

	public String getCustomerStatus(){
		return customerStatus;
	}

	public String getCustomerType(){
		return customerType;
	}

	public int getQuantity(){
		return quantity;
	}

	public String getZone(){
		return zone;
	}

	public String getDistrict(){
		return district;
	}

	public String getResultCode(){
		return resultCode;
	}

	public int getCustomerId(){
		return customerId;
	}

	public String getResultDescription(){
		return resultDescription;
	}

	public String getPackageName(){
		return packageName;
	}
}
