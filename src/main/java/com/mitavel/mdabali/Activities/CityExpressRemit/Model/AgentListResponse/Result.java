/*
 * Outer wrapper that Gson fills from a JSON object whose "GetLocationListResult" key holds the
 * location list; without that key the getter returns null.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse;

import com.google.gson.annotations.SerializedName;

public class Result{

	@SerializedName("GetLocationListResult")
	private GetLocationListResult getLocationListResult;

	public GetLocationListResult getGetLocationListResult(){
		return getLocationListResult;
	}

	@Override
 	public String toString(){
		return 
			"Result{" + 
			"getLocationListResult = '" + getLocationListResult + '\'' + 
			"}";
		}
}
