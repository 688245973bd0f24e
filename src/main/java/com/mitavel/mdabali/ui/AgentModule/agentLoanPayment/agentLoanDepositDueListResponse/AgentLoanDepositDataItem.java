/*
 * Gson-mapped record of one account in a due list: type, group code, account number, due amount
 * and outstanding amount. Each field has a plain getter and setter with no checks.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so a whole item can travel in an Intent extra or Bundle; every field is
 * a String or a double, which serialize with no extra work.
 */
public class AgentLoanDepositDataItem implements Serializable {

	@SerializedName("AccType")
	private String accType;

	@SerializedName("AcGroupCode")
	private String acGroupCode;

	@SerializedName("DueAmount")
	private double dueAmount;

	@SerializedName("OutstandingAmount")
	private double outstandingAmount;

	@SerializedName("AccountNumber")
	private String accountNumber;

	public void setAccType(String accType){
		this.accType = accType;
	}

	public String getAccType(){
		return accType;
	}

	public void setAcGroupCode(String acGroupCode){
		this.acGroupCode = acGroupCode;
	}

	public String getAcGroupCode(){
		return acGroupCode;
	}

	public void setDueAmount(double dueAmount){
		this.dueAmount = dueAmount;
	}

	public double getDueAmount(){
		return dueAmount;
	}

	public void setOutstandingAmount(double outstandingAmount){
		this.outstandingAmount = outstandingAmount;
	}

	public double getOutstandingAmount(){
		return outstandingAmount;
	}

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	/**
	 * Lists all five fields in declaration order for logging, each value in single quotes, doubles
	 * included; a null string prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"LoanDepositDataItem{" + 
			"accType = '" + accType + '\'' + 
			",acGroupCode = '" + acGroupCode + '\'' + 
			",dueAmount = '" + dueAmount + '\'' + 
			",outstandingAmount = '" + outstandingAmount + '\'' + 
			",accountNumber = '" + accountNumber + '\'' + 
			"}";
		}
}
