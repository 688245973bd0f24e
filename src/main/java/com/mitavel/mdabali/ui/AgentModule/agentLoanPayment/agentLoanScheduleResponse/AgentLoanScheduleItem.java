/*
 * Gson-mapped installment of a loan schedule, holding its number, due date, and principal,
 * interest and total amounts, with a getter and setter for each; Data keeps a list of these.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse;

import com.google.gson.annotations.SerializedName;

public class AgentLoanScheduleItem{

	@SerializedName("PrnAmt")
	private double prnAmt;

	@SerializedName("InstNo")
	private int instNo;

	@SerializedName("InstAmt")
	private double instAmt;

	@SerializedName("DueDate")
	private String dueDate;

	@SerializedName("IntAmt")
	private double intAmt;

	/**
	 * Takes an int that widens into the double field, so only whole principal amounts can be set
	 * here, while Gson writes the field directly and keeps fractions.
	 */
	public void setPrnAmt(int prnAmt){
		this.prnAmt = prnAmt;
	}

	public double getPrnAmt(){
		return prnAmt;
	}

	public void setInstNo(int instNo){
		this.instNo = instNo;
	}

	public int getInstNo(){
		return instNo;
	}

	public void setInstAmt(double instAmt){
		this.instAmt = instAmt;
	}

	public double getInstAmt(){
		return instAmt;
	}

	public void setDueDate(String dueDate){
		this.dueDate = dueDate;
	}

	public String getDueDate(){
		return dueDate;
	}

	public void setIntAmt(double intAmt){
		this.intAmt = intAmt;
	}

	public double getIntAmt(){
		return intAmt;
	}

	@Override
 	public String toString(){
		return 
			"LoanScheduleItem{" + 
			"prnAmt = '" + prnAmt + '\'' + 
			",instNo = '" + instNo + '\'' + 
			",instAmt = '" + instAmt + '\'' + 
			",dueDate = '" + dueDate + '\'' + 
			",intAmt = '" + intAmt + '\'' + 
			"}";
		}
}
