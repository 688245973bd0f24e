/*
 * Gson model for one transaction row of a loan statement, with each field bound to its JSON key
 * and read through a getter. Only the amount and serial number are numeric; dates, descriptions
 * and type codes stay as the raw strings the server sends.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse;

import com.google.gson.annotations.SerializedName;

public class LoanStatementDetailsItem{

	@SerializedName("TranType")
	private String tranType;

	@SerializedName("Desc")
	private String desc;

	@SerializedName("Amount")
	private double amount;

	@SerializedName("ValueDate")
	private String valueDate;

	@SerializedName("Sn")
	private int sn;

	@SerializedName("BalType")
	private String balType;

	@SerializedName("DrCr")
	private String drCr;

	public String getTranType(){
		return tranType;
	}

	public String getDesc(){
		return desc;
	}

	public double getAmount(){
		return amount;
	}

	public String getValueDate(){
		return valueDate;
	}

	public int getSn(){
		return sn;
	}

	public String getBalType(){
		return balType;
	}

	public String getDrCr(){
		return drCr;
	}
}
