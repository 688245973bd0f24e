/*
 * Top-level envelope of the details reply, with gateway id, status and message wrapped around the
 * Data body. Data, gateway id and status have setters so the object can be filled by hand; message
 * can only be read.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class MeroShareDetailsResponse {

	@SerializedName("data")
	private Data data;

	/**
	 * A primitive int, so it reads 0 when the JSON omits gateway_id.
	 */
	@SerializedName("gateway_id")
	private int gatewayId;

	@SerializedName("message")
	private String message;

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

	public void setData(Data data) {
		this.data = data;
	}

	public void setGatewayId(int gatewayId) {
		this.gatewayId = gatewayId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}
}
