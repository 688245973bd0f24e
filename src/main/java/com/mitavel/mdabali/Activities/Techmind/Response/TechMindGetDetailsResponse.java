/*
 * Top-level Gson model of the details response, holding the gateway id, a status string and the
 * Data payload; that payload can itself nest another Data under the same key.
 */
package com.mitavel.mdabali.Activities.Techmind.Response;

import com.google.gson.annotations.SerializedName;

public class TechMindGetDetailsResponse{

	@SerializedName("data")
	private Data data;

	@SerializedName("gateway_id")
	private int gatewayId;

	@SerializedName("status")
	private String status;

	public Data getData() {
		return data;
	}

	public int getGatewayId() {
		return gatewayId;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return
				"TechMindGetDetailsResponse{" +
						"data = '" + data + '\'' +
						",gateway_id = '" + gatewayId + '\'' +
						",status = '" + status + '\'' +
						"}";
	}
}
