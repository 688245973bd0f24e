/*
 * One location entry that Gson reads from the keys named on each field. Every value is kept as a
 * string and there are no setters, so values come only from deserialization.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse;

import com.google.gson.annotations.SerializedName;

public class ReturnLOCATIONLISTItem{

	@SerializedName("Location_ID")
	private String locationID;

	@SerializedName("Agent_Name")
	private String agentName;

	@SerializedName("District_Name")
	private String districtName;

	@SerializedName("CODE")
	private String cODE;

	@SerializedName("Location_Name")
	private String locationName;

	public String getLocationID(){
		return locationID;
	}

	public String getAgentName(){
		return agentName;
	}

	public String getDistrictName(){
		return districtName;
	}

	public String getCODE(){
		return cODE;
	}

	public String getLocationName(){
		return locationName;
	}

	@Override
 	public String toString(){
		// Joins agent and location name with one space, so "North" and "Main St" give "North Main
		// St"; a missing field prints as "null".
		return
			agentName + " " + locationName;
		}
}
