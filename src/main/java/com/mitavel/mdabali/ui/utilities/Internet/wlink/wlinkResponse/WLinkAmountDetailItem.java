/*
 * Gson-mapped row of an amount breakdown, pairing an integer amount with the particular text it
 * belongs to.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse;

import com.google.gson.annotations.SerializedName;

public class WLinkAmountDetailItem{

	@SerializedName("amount")
	private int amount;

	@SerializedName("particular")
	private String particular;

	public int getAmount(){
		return amount;
	}


	public String getParticular(){
		return particular;
	}

}
