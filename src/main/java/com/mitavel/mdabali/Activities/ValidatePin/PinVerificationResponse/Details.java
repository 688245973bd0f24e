/*
 * Holds the customer code, mobile number and username that Gson fills from the matching JSON keys,
 * with getters only.
 */
package com.mitavel.mdabali.Activities.ValidatePin.PinVerificationResponse;

import com.google.gson.annotations.SerializedName;

public class Details{

	@SerializedName("customercode")
	private String customercode;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("username")
	private String username;

	public String getMobile(){
		return mobile;
	}

	public String getCustomercode(){
		return customercode;
	}

	public String getUsername(){
		return username;
	}

	/**
	 * Prints mobile first, then customer code and username, each value wrapped in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"Details{" + 
			"mobile = '" + mobile + '\'' + 
			",customercode = '" + customercode + '\'' + 
			",username = '" + username + '\'' + 
			"}";
		}
}
