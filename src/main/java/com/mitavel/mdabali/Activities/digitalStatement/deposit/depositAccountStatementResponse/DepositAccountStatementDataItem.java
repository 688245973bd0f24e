/*
 * Maps one deposit account's statement from JSON through Gson: its account number, its opening and
 * closing balances, and its transaction lines, read from the DepositStatementDetails array as
 * DepositStatementDetailsItem objects.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepositAccountStatementDataItem {

	@SerializedName("ClosingBalance")
	private double closingBalance;

	@SerializedName("OpeningBalance")
	private double openingBalance;

	@SerializedName("AcNo")
	private String acNo;

	/**
	 * The field stays null if the key is absent, so callers should check before iterating.
	 */
	@SerializedName("DepositStatementDetails")
	private List<DepositStatementDetailsItem> depositStatementDetails;

    public double getClosingBalance(){
		return closingBalance;
	}
	public double getOpeningBalance(){
		return openingBalance;
	}
	public String getAcNo(){
		return acNo;
	}
	public List<DepositStatementDetailsItem> getDepositStatementDetails(){
		return depositStatementDetails;
	}
}
