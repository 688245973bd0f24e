/*
 * One statement row: a year count with two amounts, meroshareAmount and dematAmount, filled by
 * Gson.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class StatementsItem{

	@SerializedName("numberOfYears")
	private int numberOfYears;

	@SerializedName("meroshareAmount")
	private double meroshareAmount;

	@SerializedName("dematAmount")
	private double dematAmount;

	public double getDematAmount(){
		return dematAmount;
	}

	public double getMeroshareAmount(){
		return meroshareAmount;
	}

	public int getNumberOfYears(){
		return numberOfYears;
	}

	/**
	 * Prints only the year count, so a row with numberOfYears 2 shows as "2" wherever toString is
	 * used.
	 */
	@Override
 	public String toString(){
		return String.valueOf(numberOfYears);
	}
}
