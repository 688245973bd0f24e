/*
 * Gson model for one loan statement. It holds the account number, the opening and closing
 * balances, and the transaction rows, which are deserialized into LoanStatementDetailsItem
 * objects.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanStatementDataItem{

	@SerializedName("ClosingBalance")
	private double closingBalance;

	@SerializedName("AccountNumber")
	private String accountNumber;

	/**
	 * Gson leaves this list null when the key is missing from the JSON, so callers that iterate it
	 * need a null check.
	 */
	@SerializedName("LoanStatementDetails")
	private List<LoanStatementDetailsItem> loanStatementDetails;

	@SerializedName("OpeningBalance")
	private double openingBalance;

	public double getClosingBalance(){
		return closingBalance;
	}

	public List<LoanStatementDetailsItem> getLoanStatementDetails(){
		return loanStatementDetails;
	}

	public double getOpeningBalance(){
		return openingBalance;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

}
