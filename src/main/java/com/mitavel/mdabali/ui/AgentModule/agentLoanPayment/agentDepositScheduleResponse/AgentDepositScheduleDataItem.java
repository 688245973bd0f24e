/*
 * Gson-mapped row of an installment schedule, holding one installment's number, amount and due
 * date; these are read back only through getters, and absent keys leave 0 or null.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse;

import com.google.gson.annotations.SerializedName;

public class AgentDepositScheduleDataItem {

	@SerializedName("DueDate")
	private String dueDate;

	@SerializedName("InstAmt")
	private double instAmt;

	@SerializedName("InstNo")
	private int instNo;

	public int getInstNo(){
		return instNo;
	}

	public double getInstAmt(){
		return instAmt;
	}

	public String getDueDate(){
		return dueDate;
	}

}
