/*
 * Gson maps one entry of the "packages" array onto this class: rate and id as strings, a display
 * name and a selected flag, all read through getters.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class PackagesItem{

	@SerializedName("rate")
	private String rate;

	@SerializedName("packageId")
	private String packageId;

	@SerializedName("packageName")
	private String packageName;

	@SerializedName("selected")
	private boolean selected;

	public String getRate(){
		return rate;
	}

	public String getPackageId(){
		return packageId;
	}

	public String getPackageName(){
		return packageName;
	}

	public boolean isSelected(){
		return selected;
	}

	/**
	 * Only the name is returned, so a printed list of these items, as in Data.toString, shows
	 * names alone, and "null" for an item without "packageName".
	 */
	@Override
 	public String toString(){
		return packageName;
		}
}
