/*
 * Gson-mapped body of a loan schedule reply: account number, opening and maturity dates, schedule
 * and installment types, interest scheme and rate, disbursed amount, cycle number, the PPF and IPF
 * values and the list of AgentLoanScheduleItem installments. Each field has a plain getter and
 * setter with no checks, and keys absent from the JSON leave 0 or null.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("ScheduleType")
	private String scheduleType;

	@SerializedName("OpeningDate")
	private String openingDate;

	@SerializedName("InstallmentType")
	private String installmentType;

	/**
	 * Held as an int, so Gson can fill it only from a whole-number JSON value, such as 50000 or
	 * 50000.0.
	 */
	@SerializedName("DisbursedAmount")
	private int disbursedAmount;

	/**
	 * Stays null, not empty, when the reply has no LoanSchedule key, so callers must check before
	 * iterating.
	 */
	@SerializedName("LoanSchedule")
	private List<AgentLoanScheduleItem> loanSchedule;

	@SerializedName("InterestScheme")
	private String interestScheme;

	@SerializedName("PPF")
	private int pPF;

	@SerializedName("LoanCycleNo")
	private int loanCycleNo;

	@SerializedName("MaturityDate")
	private String maturityDate;

	/**
	 * Also an int: a JSON rate of 12 or 12.0 reads in, while 12.5 cannot be parsed into this
	 * field.
	 */
	@SerializedName("InterestRate")
	private int interestRate;

	@SerializedName("IPF")
	private int iPF;

	@SerializedName("AccountNumber")
	private String accountNumber;

	public void setScheduleType(String scheduleType){
		this.scheduleType = scheduleType;
	}

	public String getScheduleType(){
		return scheduleType;
	}

	public void setOpeningDate(String openingDate){
		this.openingDate = openingDate;
	}

	public String getOpeningDate(){
		return openingDate;
	}

	public void setInstallmentType(String installmentType){
		this.installmentType = installmentType;
	}

	public String getInstallmentType(){
		return installmentType;
	}

	public void setDisbursedAmount(int disbursedAmount){
		this.disbursedAmount = disbursedAmount;
	}

	public int getDisbursedAmount(){
		return disbursedAmount;
	}

	public void setLoanSchedule(List<AgentLoanScheduleItem> loanSchedule){
		this.loanSchedule = loanSchedule;
	}

	public List<AgentLoanScheduleItem> getLoanSchedule(){
		return loanSchedule;
	}

	public void setInterestScheme(String interestScheme){
		this.interestScheme = interestScheme;
	}

	public String getInterestScheme(){
		return interestScheme;
	}

	public void setPPF(int pPF){
		this.pPF = pPF;
	}

	public int getPPF(){
		return pPF;
	}

	public void setLoanCycleNo(int loanCycleNo){
		this.loanCycleNo = loanCycleNo;
	}

	public int getLoanCycleNo(){
		return loanCycleNo;
	}

	public void setMaturityDate(String maturityDate){
		this.maturityDate = maturityDate;
	}

	public String getMaturityDate(){
		return maturityDate;
	}

	public void setInterestRate(int interestRate){
		this.interestRate = interestRate;
	}

	public int getInterestRate(){
		return interestRate;
	}

	public void setIPF(int iPF){
		this.iPF = iPF;
	}

	public int getIPF(){
		return iPF;
	}

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	/**
	 * Includes loanSchedule through the List's own toString, which calls each
	 * AgentLoanScheduleItem.toString, so one log line shows every installment; a null list prints
	 * as null.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"scheduleType = '" + scheduleType + '\'' + 
			",openingDate = '" + openingDate + '\'' + 
			",installmentType = '" + installmentType + '\'' + 
			",disbursedAmount = '" + disbursedAmount + '\'' + 
			",loanSchedule = '" + loanSchedule + '\'' + 
			",interestScheme = '" + interestScheme + '\'' + 
			",pPF = '" + pPF + '\'' + 
			",loanCycleNo = '" + loanCycleNo + '\'' + 
			",maturityDate = '" + maturityDate + '\'' + 
			",interestRate = '" + interestRate + '\'' + 
			",iPF = '" + iPF + '\'' + 
			",accountNumber = '" + accountNumber + '\'' + 
			"}";
		}
}
