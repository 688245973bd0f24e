/*
 * Gson model for one service charge row: a whole-number charge and the lower and upper bounds of
 * the amount range it covers. It has getters only, so values come solely from parsing.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceChargeResponse;

import com.google.gson.annotations.SerializedName;

public class IBFTServiceChargeDataItem{

	@SerializedName("charge_amt")
	private int chargeAmt;

	@SerializedName("amount_from")
	private double amountFrom;

	@SerializedName("amount_to")
	private double amountTo;

	public int getChargeAmt(){
		return chargeAmt;
	}

	public double getAmountFrom(){
		return amountFrom;
	}

	public double getAmountTo(){
		return amountTo;
	}
}
