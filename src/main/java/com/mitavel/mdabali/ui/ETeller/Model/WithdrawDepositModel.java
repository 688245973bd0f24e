/*
 * Request body for a withdrawal or deposit: transaction option, account, amount, branch, source of
 * fund, a validity in minutes, customer code and a list of attached deposit files. Fields are
 * filled by setters after the implicit no-argument constructor, and Gson writes each one under the
 * key in its @SerializedName.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawDepositModel {


	@SerializedName("TranOption")
	private String tranOption;

	/**
	 * Each DepositFilesItem serializes as a nested object with its own DocTypeId, DocURL, DocTitle
	 * and DocNo keys; under Gson's default settings a null list is left out.
	 */
	@SerializedName("DepositFiles")
	private List<DepositFilesItem> depositFiles;

	@SerializedName("ValideMinutes")
	private String valideMinutes;

	@SerializedName("SourceOfFund")
	private String sourceOfFund;

	@SerializedName("AccountNo")
	private String accountNo;

	@SerializedName("Amount")
	private String amount;

	@SerializedName("BrCode")
	private String brCode;

	@SerializedName("CustomerCode")
	private String CustomerCode;



	public String getCustomerCode() {
		return CustomerCode;
	}

	public void setCustomerCode(String customerCode) {
		CustomerCode = customerCode;
	}

	public void setTranOption(String tranOption){
		this.tranOption = tranOption;
	}

	public String getTranOption(){
		return tranOption;
	}

	public void setDepositFiles(List<DepositFilesItem> depositFiles){
		this.depositFiles = depositFiles;
	}

	public List<DepositFilesItem> getDepositFiles(){
		return depositFiles;
	}

	public void setValideMinutes(String valideMinutes){
		this.valideMinutes = valideMinutes;
	}

	public String getValideMinutes(){
		return valideMinutes;
	}

	public void setSourceOfFund(String sourceOfFund){
		this.sourceOfFund = sourceOfFund;
	}

	public String getSourceOfFund(){
		return sourceOfFund;
	}

	public void setAccountNo(String accountNo){
		this.accountNo = accountNo;
	}

	public String getAccountNo(){
		return accountNo;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	public String getAmount(){
		return amount;
	}

	public void setBrCode(String brCode){
		this.brCode = brCode;
	}

	public String getBrCode(){
		return brCode;
	}

	/**
	 * Prints the list through List.toString, which calls DepositFilesItem.toString for each item,
	 * and wraps it in quotes like the scalar fields; CustomerCode is not printed.
	 */
	@Override
 	public String toString(){
		return 
			"WithdrawDepositModel{" + 
			"tranOption = '" + tranOption + '\'' + 
			",depositFiles = '" + depositFiles + '\'' + 
			",valideMinutes = '" + valideMinutes + '\'' + 
			",sourceOfFund = '" + sourceOfFund + '\'' + 
			",accountNo = '" + accountNo + '\'' + 
			",amount = '" + amount + '\'' + 
			",brCode = '" + brCode + '\'' + 
			"}";
		}
}
