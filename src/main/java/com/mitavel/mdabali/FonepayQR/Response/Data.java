/*
 * Holds the data part of a QR response as Gson fills it: a gateway id and a log id as ints, plus a
 * nested QrData. It has setters and getters for all three fields, and toString prints them under
 * the label NewsCountData.
 */
package com.mitavel.mdabali.FonepayQR.Response;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * Gson matches on the annotated keys rather than the field names; a key missing from the JSON
	 * leaves its int at 0.
	 */
	@SerializedName("gateway_id")
	private int gatewayId;

	@SerializedName("log_id")
	private int logId;

	@SerializedName("qrData")
	private QrData qrData;

	public void setQrData(QrData qrData){
		this.qrData = qrData;
	}

	public QrData getQrData(){
		return qrData;
	}

	public void setLogId(int logId){
		this.logId = logId;
	}

	public int getLogId(){
		return logId;
	}

	public void setGatewayId(int gatewayId){
		this.gatewayId = gatewayId;
	}

	public int getGatewayId(){
		return gatewayId;
	}

	@Override
 	public String toString(){
		return 
			"NewsCountData{" + 
			"qrData = '" + qrData + '\'' + 
			",log_id = '" + logId + '\'' + 
			",gateway_id = '" + gatewayId + '\'' + 
			"}";
		}
}
