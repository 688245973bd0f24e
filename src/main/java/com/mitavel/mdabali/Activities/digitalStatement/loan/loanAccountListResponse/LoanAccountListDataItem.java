/*
 * Gson model for one entry in a loan account list response. Each field is filled from the JSON key
 * named in its SerializedName annotation. The values are read-only, exposed through getters,
 * because the class has no setters.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse;

import com.google.gson.annotations.SerializedName;

public class LoanAccountListDataItem{

	@SerializedName("Interest")
	private double interest;

	@SerializedName("SerialNo")
	private int serialNo;

	@SerializedName("LoanBalance")
	private double loanBalance;

	@SerializedName("TotalBalance")
	private double totalBalance;

	@SerializedName("AcGroupCode")
	private String acGroupCode;

	@SerializedName("AcGroupName")
	private String acGroupName;

	@SerializedName("AccountNumber")
	private String accountNumber;

	public double getInterest(){
		return interest;
	}

	public int getSerialNo(){
		return serialNo;
	}

	public double getLoanBalance(){
		return loanBalance;
	}

	public double getTotalBalance(){
		return totalBalance;
	}

	public String getAcGroupCode(){
		return acGroupCode;
	}

	public String getAcGroupName(){
		return acGroupName;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	/**
	 * Builds a debug string that lists every field as name = 'value'. The leading label is a fixed
	 * literal and is not taken from the class.
	 */
	@Override
 	public String toString(){
		return 
			"ShareStatementDataItem{" + 
			"interest = '" + interest + '\'' + 
			",serialNo = '" + serialNo + '\'' + 
			",loanBalance = '" + loanBalance + '\'' + 
			",totalBalance = '" + totalBalance + '\'' + 
			",acGroupCode = '" + acGroupCode + '\'' + 
			",acGroupName = '" + acGroupName + '\'' + 
			",accountNumber = '" + accountNumber + '\'' + 
			"}";
		}
}
