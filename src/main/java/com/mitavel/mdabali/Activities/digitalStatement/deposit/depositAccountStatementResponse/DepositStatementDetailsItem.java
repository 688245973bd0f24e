/*
 * Holds one transaction line of a deposit statement as Gson parsed it: the description, value
 * date, amount and running balance, plus the DrCr and BalDrCr strings and the Sn number, exactly
 * as they appear in the JSON.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse;

import com.google.gson.annotations.SerializedName;

public class DepositStatementDetailsItem {

	@SerializedName("Desc")
	private String desc;

	@SerializedName("Amount")
	private double amount;

	/**
	 * Kept as the raw string from the reply; nothing here parses it as a date.
	 */
	@SerializedName("ValueDate")
	private String valueDate;

	@SerializedName("BalDrCr")
	private String balDrCr;

	@SerializedName("Sn")
	private int sn;

	@SerializedName("DrCr")
	private String drCr;

	@SerializedName("Balance")
	private double balance;

    public String getDesc(){
		return desc;
	}
	public double getAmount(){
		return amount;
	}
	public String getValueDate(){
		return valueDate;
	}
	public String getBalDrCr(){
		return balDrCr;
	}
	public int getSn(){
		return sn;
	}
	public String getDrCr(){
		return drCr;
	}
	public double getBalance(){
		return balance;
	}
}
