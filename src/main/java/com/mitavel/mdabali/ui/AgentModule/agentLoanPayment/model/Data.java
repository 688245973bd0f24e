/*
 * Gson-mapped payment result with the same four keys as AgentLoanPaymentData, except that
 * RebateAmount is read as a double, so a fractional rebate keeps its fractional part.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.model;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("ServerTranId")
	private int serverTranId;

	@SerializedName("RebateAmount")
	private double rebateAmount;

	@SerializedName("VchNo")
	private String vchNo;

	@SerializedName("CbsTranId")
	private int cbsTranId;

	public int getServerTranId(){
		return serverTranId;
	}

	public double getRebateAmount(){
		return rebateAmount;
	}

	public String getVchNo(){
		return vchNo;
	}

	public int getCbsTranId(){
		return cbsTranId;
	}
}
