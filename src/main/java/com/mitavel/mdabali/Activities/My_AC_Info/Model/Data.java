/*
 * Holds one customer's account summary as Gson reads it from JSON: a customer code and lists of
 * deposit, loan and share entries. Each field takes its value from the JSON key named in its
 * SerializedName annotation, and the getters and setters only read and write those four fields.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.Model;

import com.google.gson.annotations.SerializedName;
import com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Model.DepositInfoItem;
import com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Model.LoanInfoItem;
import com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Model.ShareInfoItem;

import java.util.List;

public class Data {

	@SerializedName("CustomerCode")
	private String customerCode;

	@SerializedName("DepositInfo")
	private List<DepositInfoItem> depositInfo;

	@SerializedName("LoanInfo")
	private List<LoanInfoItem> loanInfo;

	@SerializedName("ShareInfo")
	private List<ShareInfoItem> shareInfo;


	/**
	 * The no-argument constructor leaves every field null. With Gson, a field also stays null when
	 * its key is absent from the parsed JSON.
	 */
	public Data() {

	}

	public void setCustomerCode(String customerCode){
		this.customerCode = customerCode;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public void setDepositInfo(List<DepositInfoItem> depositInfo){
		this.depositInfo = depositInfo;
	}

	public List<DepositInfoItem> getDepositInfo(){
		return depositInfo;
	}

	public void setLoanInfo(List<LoanInfoItem> loanInfo){
		this.loanInfo = loanInfo;
	}

	public List<LoanInfoItem> getLoanInfo(){
		return loanInfo;
	}

	public void setShareInfo(List<ShareInfoItem> shareInfo){
		this.shareInfo = shareInfo;
	}

	public List<ShareInfoItem> getShareInfo(){
		return shareInfo;
	}

	@Override
 	public String toString(){
		// Builds a debug string with each field in quotes. The lists print through their own
		// toString, and null fields print as null.
		return 
			"LoanStatementData{" + 
			"customerCode = '" + customerCode + '\'' + 
			",depositInfo = '" + depositInfo + '\'' + 
			",loanInfo = '" + loanInfo + '\'' + 
			",shareInfo = '" + shareInfo + '\'' + 
			"}";
		}
}
