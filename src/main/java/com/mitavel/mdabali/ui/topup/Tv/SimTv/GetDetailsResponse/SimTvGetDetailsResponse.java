/*
 * Top-level reply for the details request: the JSON key data maps onto one SimTvDataItem,
 * alongside gateway_id and status. Gson fills the fields and the getters only read them.
 */
package com.mitavel.mdabali.ui.topup.Tv.SimTv.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class SimTvGetDetailsResponse{

	@SerializedName("data")
	private SimTvDataItem simTvDataItem;

	@SerializedName("gateway_id")
	private int gatewayId;

	@SerializedName("status")
	private String status;

	public SimTvDataItem getSimTvDataItem(){
		return simTvDataItem;
	}

	public int getGatewayId(){
		return gatewayId;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * The nested item prints through its own toString, or as null when data was absent.
	 */
	@Override
	public String toString() {
		return "SimTvGetDetailsResponse{" +
				"simTvDataItem = '" + simTvDataItem + '\'' +
				",gateway_id = '" + gatewayId + '\'' +
				",status = '" + status + '\'' +
				"}";
	}
}
