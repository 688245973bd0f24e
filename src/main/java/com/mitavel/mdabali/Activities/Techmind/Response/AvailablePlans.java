/*
 * Gson model for a table of plans whose JSON keys are month counts containing spaces and
 * parentheses, so each key is mapped through @SerializedName onto an int field; a key missing from
 * the JSON leaves its field at 0.
 */
package com.mitavel.mdabali.Activities.Techmind.Response;

import com.google.gson.annotations.SerializedName;

public class AvailablePlans{

	@SerializedName("6 Month(s)")
	private int jsonMember6MonthS;

	@SerializedName("3 Month(s)")
	private int jsonMember3MonthS;

	@SerializedName("1 Month(s)")
	private int jsonMember1MonthS;

	@SerializedName("12 Month(s)")
	private int jsonMember12MonthS;

	public int getJsonMember6MonthS() {
		return jsonMember6MonthS;
	}

	public int getJsonMember3MonthS() {
		return jsonMember3MonthS;
	}

	public int getJsonMember1MonthS() {
		return jsonMember1MonthS;
	}

	public int getJsonMember12MonthS() {
		return jsonMember12MonthS;
	}

	/**
	 * Prints every value in quotes, so a plan value of 3 shows as '3'.
	 */
	@Override
	public String toString() {
		return
				"AvailablePlans{" +
						"6 Month(s) = '" + jsonMember6MonthS + '\'' +
						",3 Month(s) = '" + jsonMember3MonthS + '\'' +
						",1 Month(s) = '" + jsonMember1MonthS + '\'' +
						",12 Month(s) = '" + jsonMember12MonthS + '\'' +
						"}";
	}
}
