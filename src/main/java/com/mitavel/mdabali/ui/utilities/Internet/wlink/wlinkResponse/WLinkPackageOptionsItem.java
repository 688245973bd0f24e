/*
 * Gson-mapped package choice from the package_options list; it has the same keys and shape as
 * WLinkAvailableRenewOptionsItem but is a distinct type.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse;

import com.google.gson.annotations.SerializedName;

public class WLinkPackageOptionsItem{

	@SerializedName("packageId")
	private int packageId;

	@SerializedName("packageLabel")
	private String packageLabel;

	@SerializedName("packageName")
	private String packageName;

	@SerializedName("packageRate")
	private int packageRate;

	public String getPackageLabel(){
		return packageLabel;
	}

	public int getPackageId(){
		return packageId;
	}

	public int getPackageRate(){
		return packageRate;
	}

	public String getPackageName(){
		return packageName;
	}
	/**
	 * Yields packageLabel, so adapters that rely on toString display the label; null if the key
	 * was missing.
	 */
	@Override
	public String toString(){
		return packageLabel;
	}
}
