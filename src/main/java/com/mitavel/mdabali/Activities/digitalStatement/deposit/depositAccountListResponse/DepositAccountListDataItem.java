/*
 * Holds one deposit account row that Gson reads from an account-list JSON reply, matching each
 * field to its @SerializedName key. The getters are read-only, and toString prints all five values
 * for logging.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse;

import com.google.gson.annotations.SerializedName;

public class DepositAccountListDataItem {

	@SerializedName("SerialNo")
	private int serialNo;

	/**
	 * Gson sets only the keys present in the JSON. A missing key leaves this at 0.0, or leaves a
	 * String field null.
	 */
	@SerializedName("TotalBalance")
	private double totalBalance;

	@SerializedName("AcGroupCode")
	private String acGroupCode;

	@SerializedName("AcGroupName")
	private String acGroupName;

	@SerializedName("AccountNumber")
	private String accountNumber;

    public int getSerialNo(){
		return serialNo;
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

	@Override
	public String toString(){
		return 
			"ShareStatementDataItem{" + 
			"serialNo = '" + serialNo + '\'' + 
			",totalBalance = '" + totalBalance + '\'' +
			",acGroupCode = '" + acGroupCode + '\'' +
			",acGroupName = '" + acGroupName + '\'' +
			",accountNumber = '" + accountNumber + '\'' + 
			"}";
		}
}
