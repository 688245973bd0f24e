/*
 * One selectable package from the packages list; toString returns only packageName, so an
 * ArrayAdapter over these items shows the name as each row's text, and a missing selected key
 * reads as false.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class PackagesItem {

	@SerializedName("rate")
	private int rate;

	@SerializedName("packageId")
	private String packageId;

	@SerializedName("packageName")
	private String packageName;

	@SerializedName("selected")
	private boolean selected;

	public int getRate(){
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

	@Override
	public String toString() {
		return packageName;
	}
}
