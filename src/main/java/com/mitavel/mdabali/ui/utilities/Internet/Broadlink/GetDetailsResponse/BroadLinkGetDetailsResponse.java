/*
 * Gson maps the outer layer of a details reply onto this class: a nested Data payload, an integer
 * gateway id and a status string, each read only through a getter, with toString printing all
 * three.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class BroadLinkGetDetailsResponse{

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
			"BroadLinkGetDetailsResponse{" + 
			"data = '" + data + '\'' + 
			",gateway_id = '" + gatewayId + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
