/*
 * Holds one transaction line of a loan statement as parsed by Gson: serial number, transaction
 * type, description, amount, value date, balance type and debit/credit marker. Dates and type
 * codes stay as the strings received, with no parsing or checking here.
 */
package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

import com.google.gson.annotations.SerializedName;

public class StatementModel {

	public void setTranType(String tranType){
		this.tranType = tranType;
	}

	public String getTranType(){
		return tranType;
	}
	@SerializedName("TranType")
	private String tranType;

	public void setDesc(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}
	@SerializedName("Desc")
	private String desc;

	/**
	 * Takes an int that is widened into the double field, while JSON parsing fills the field
	 * directly and can carry fractions.
	 */
	public void setAmount(int amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}
	@SerializedName("Amount")
	private double amount;

	public void setValueDate(String valueDate){
		this.valueDate = valueDate;
	}

	public String getValueDate(){
		return valueDate;
	}
	@SerializedName("ValueDate")
	private String valueDate;

	public void setSn(int sn){
		this.sn = sn;
	}

	public int getSn(){
		return sn;
	}
	/**
	 * A missing "Sn" key leaves this at 0.
	 */
	@SerializedName("Sn")
	private int sn;

	public void setBalType(String balType){
		this.balType = balType;
	}

	public String getBalType(){
		return balType;
	}
	@SerializedName("BalType")
	private String balType;

	public void setDrCr(String drCr){
		this.drCr = drCr;
	}

	public String getDrCr(){
		return drCr;
	}
	@SerializedName("DrCr")
	private String drCr;

	/**
	 * Quotes every field, numbers included, so a null string shows as 'null' inside quotes.
	 */
	@Override
	public String toString(){
		return 
				"StatementModel{" +
						"tranType = '" + tranType + '\'' + 
						",desc = '" + desc + '\'' + 
						",amount = '" + amount + '\'' + 
						",valueDate = '" + valueDate + '\'' + 
						",sn = '" + sn + '\'' + 
						",balType = '" + balType + '\'' + 
						",drCr = '" + drCr + '\'' +
						"}";
	}
}
