/*
 * Holds the data part of a QR validation reply as Gson fills it. It carries a success flag,
 * response code and message, log and gateway ids, and a nested QrMessage. There are no setters, so
 * values come only from deserialization.
 */
package com.mitavel.mdabali.FonepayQR.ValidateQRResponse;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * Unlike the ints in the Response package's Data, both ids here are kept as strings, so
	 * numeric or quoted JSON values map to text.
	 */
	@SerializedName("log_id")
	private String logId;

	/**
	 * Defaults to false when the key is absent.
	 */
	@SerializedName("success")
	private boolean success;

	@SerializedName("qrMessage")
	private QrMessage qrMessage;

	@SerializedName("responseMessage")
	private String responseMessage;

	@SerializedName("gateway_id")
	private String gatewayId;

	@SerializedName("responseCode")
	private String responseCode;

	public String getLogId() {
		return logId;
	}

	public boolean isSuccess() {
		return success;
	}

	public QrMessage getQrMessage() {
		return qrMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public String getGatewayId() {
		return gatewayId;
	}

	public String getResponseCode() {
		return responseCode;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
					"log_id = '" + logId + '\'' + 
					",success = '" + success + '\'' +
					",qrMessage = '" + qrMessage + '\'' +
					",responseMessage = '" + responseMessage + '\'' +
					",gateway_id = '" + gatewayId + '\'' +
					",responseCode = '" + responseCode + '\'' +
					"}";
		}
}
