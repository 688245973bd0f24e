/*
 * Holds one district entry that Gson fills from JSON, pairing a display name with a location id.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse;

import com.google.gson.annotations.SerializedName;

public class DistrictListDataItem{

	@SerializedName("district_name")
	private String districtName;

	@SerializedName("location_id")
	private String locationId;

	public String getDistrictName(){
		return districtName;
	}

	public String getLocationId(){
		return locationId;
	}

	/**
	 * Yields just the name, or null when the key was absent.
	 */
	@Override
	public String toString() {
		return districtName;
	}
}
