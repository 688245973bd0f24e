/*
 * Gson model for one fund source entry; toString returns only the name, so an ArrayAdapter showing
 * these items lists plain names.
 */
package com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse;

import com.google.gson.annotations.SerializedName;

public class FundSourceDataItem{

	@SerializedName("Id")
	private int id;

	@SerializedName("SourceFundName")
	private String sourceFundName;

	public String getSourceFundName(){
		return sourceFundName;
	}

	public int getId(){
		return id;
	}

	@Override
	public String toString() {
		return sourceFundName;
	}
}
