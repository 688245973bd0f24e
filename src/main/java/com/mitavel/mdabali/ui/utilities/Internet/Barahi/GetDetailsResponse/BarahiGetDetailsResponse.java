/*
 * Gson target for the top-level Barahi details reply: the JSON keys data, gateway_id and status
 * fill the three fields, the nested data object becomes a Data, and a missing gateway_id is left
 * at 0.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class BarahiGetDetailsResponse {

	@SerializedName("data")
	private Data data;

	@SerializedName("gateway_id")
	private int gatewayId;

	@SerializedName("status")
	private String status;

	public Data getData(){
		return data;
	}

	public int getGatewayId(){
		return gatewayId;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"BarahiGetDetailsResponse{" + 
			"data = '" + data + '\'' + 
			",gateway_id = '" + gatewayId + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
