/*
 * Holds the location list that Gson reads from the "Return_LOCATION_LIST" key; the getter returns
 * null when the key is absent, and toString wraps the list for logging.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLocationListResult{

	@SerializedName("Return_LOCATION_LIST")
	private List<ReturnLOCATIONLISTItem> returnLOCATIONLIST;

	public List<ReturnLOCATIONLISTItem> getReturnLOCATIONLIST(){
		return returnLOCATIONLIST;
	}

	@Override
 	public String toString(){
		return 
			"GetLocationListResult{" + 
			"return_LOCATION_LIST = '" + returnLOCATIONLIST + '\'' + 
			"}";
		}
}
