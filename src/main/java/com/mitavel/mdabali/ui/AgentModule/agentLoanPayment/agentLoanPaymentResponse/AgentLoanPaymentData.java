/*
 * Gson-mapped result of a payment, read only through getters: the ServerTranId and CbsTranId
 * transaction ids, a voucher number and an int rebate amount; keys absent from the JSON leave 0 or
 * null.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanPaymentResponse;

import com.google.gson.annotations.SerializedName;

public class AgentLoanPaymentData {

	@SerializedName("ServerTranId")
	private int serverTranId;

	@SerializedName("RebateAmount")
	private int rebateAmount;

	@SerializedName("VchNo")
	private String vchNo;

	@SerializedName("CbsTranId")
	private int cbsTranId;

	public int getServerTranId(){
		return serverTranId;
	}

	public int getRebateAmount(){
		return rebateAmount;
	}

	public String getVchNo(){
		return vchNo;
	}

	public int getCbsTranId(){
		return cbsTranId;
	}
}
