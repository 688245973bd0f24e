/*
 * Gson model for the payload under a response's "data" key. It holds the session, the customer's
 * contact details, the balance, the charge, the expiration and the AvailablePlans table. It has
 * getters only: Gson fills the fields by reflection, and any key missing from the JSON leaves its
 * field null, false or 0.
 */
package com.mitavel.mdabali.Activities.Techmind.Response;

import com.google.gson.annotations.SerializedName;

public class Data {
	/**
	 * The type refers to itself, so a nested "data" object in the JSON becomes another Data here,
	 * which toString prints recursively; the field is null when the key is absent.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("session_id")
	private int sessionId;

	@SerializedName("available_plans")
	private AvailablePlans availablePlans;

	/**
	 * A JSON boolean here, while TechMindGetDetailsResponse carries its status as a string.
	 */
	@SerializedName("status")
	private boolean status;

	@SerializedName("monthly_charge")
	private String monthlyCharge;

	@SerializedName("expiration")
	private String expiration;

	@SerializedName("customer_name")
	private String customerName;

	/**
	 * Parsed as an int, while monthly_charge stays a string, so the two amounts arrive in
	 * different forms.
	 */
	@SerializedName("previous_balance")
	private int previousBalance;

	@SerializedName("mobile_number")
	private String mobileNumber;

	@SerializedName("email")
	private String email;

	public Data getData() {
		return data;
	}

	public int getSessionId() {
		return sessionId;
	}

	public AvailablePlans getAvailablePlans() {
		return availablePlans;
	}

	public boolean isStatus() {
		return status;
	}

	public String getMonthlyCharge() {
		return monthlyCharge;
	}

	public String getExpiration() {
		return expiration;
	}

	public String getCustomerName() {
		return customerName;
	}

	public int getPreviousBalance() {
		return previousBalance;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getEmail() {
		return email;
	}

	@Override
	public String toString() {
		return 
			"Data{" + 
			"data = '" + data + '\'' + 
			",session_id = '" + sessionId + '\'' + 
			",available_plans = '" + availablePlans + '\'' + 
			",status = '" + status + '\'' + 
			",monthly_charge = '" + monthlyCharge + '\'' + 
			",expiration = '" + expiration + '\'' + 
			",customer_name = '" + customerName + '\'' + 
			",previous_balance = '" + previousBalance + '\'' + 
			",mobile_number = '" + mobileNumber + '\'' + 
			",email = '" + email + '\'' + 
			"}";
		}
}
