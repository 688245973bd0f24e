/*
 * Holds one loan statement as read from JSON by Gson: the account number, opening and closing
 * balances, disbursed and outstanding totals, and the list of StatementModel entries. Each field's
 * SerializedName gives the capitalised JSON key it is filled from, so renaming a Java field leaves
 * parsing unchanged.
 */
package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoanStatementData {

	@Override
	public String toString(){
		return 
			"LoanStatementData{" + 
			"closingBalance = '" + closingBalance + '\'' + 
			",openingBalance = '" + openingBalance + '\'' + 
			",statement = '" + statement + '\'' + 
			",outstandingAmount = '" + outstandingAmount + '\'' + 
			",disburseAmount = '" + disburseAmount + '\'' + 
			",accountNumber = '" + accountNumber + '\'' + 
			"}";
		}

	/**
	 * Filled from the "ClosingBalance" key, and stays 0.0 when that key is absent.
	 */
	@SerializedName("ClosingBalance")
	private double closingBalance;

	/**
	 * Takes an int, which is widened to double on assignment, while Gson writes the field directly
	 * and can carry fractions.
	 */
	public void setClosingBalance(int closingBalance){
		this.closingBalance = closingBalance;
	}

	public double getClosingBalance(){
		return closingBalance;
	}

	@SerializedName("OpeningBalance")
	private double openingBalance;

	public void setOpeningBalance(int openingBalance){
		this.openingBalance = openingBalance;
	}

	public double getOpeningBalance(){
		return openingBalance;
	}

	/**
	 * Left null, not empty, when the JSON has no "Statement" key, so callers must check before
	 * iterating.
	 */
	@SerializedName("Statement")
	private ArrayList<StatementModel> statement;

	public void setStatement(ArrayList<StatementModel> statement){
		this.statement = statement;
	}

	public ArrayList<StatementModel> getStatement(){
		return statement;
	}

	@SerializedName("OutstandingAmount")
	private double outstandingAmount;

	public void setOutstandingAmount(double outstandingAmount){
		this.outstandingAmount = outstandingAmount;
	}

	public double getOutstandingAmount(){
		return outstandingAmount;
	}

	@SerializedName("DisburseAmount")
	private double disburseAmount;

	public void setDisburseAmount(double disburseAmount){
		this.disburseAmount = disburseAmount;
	}

	public double getDisburseAmount(){
		return disburseAmount;
	}

	@SerializedName("AccountNumber")
	private String accountNumber;

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber(){
		return accountNumber;
	}
}
