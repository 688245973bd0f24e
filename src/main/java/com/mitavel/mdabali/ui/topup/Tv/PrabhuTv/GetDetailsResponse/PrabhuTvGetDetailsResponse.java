/*
 * Top-level envelope of the lookup reply: a status string, an int gateway_id read through
 * getGatewayId, and the Data payload with the customer and package details.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse;

public class PrabhuTvGetDetailsResponse{

	private Data data;

	private int gateway_id;

	private String status;

	public Data getData(){
		return data;
	}

	public int getGatewayId(){
		return gateway_id;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"PrabhuTvGetDetailsResponse{" +
			"data = '" + data + '\'' + 
			",gateway_id = '" + gateway_id + '\'' +
			",status = '" + status + '\'' + 
			"}";
		}
}
