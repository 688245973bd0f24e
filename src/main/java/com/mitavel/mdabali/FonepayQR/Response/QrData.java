/*
 * Holds the merchant code, merchant name, message and QR type of a QR response as plain strings,
 * filled by Gson from the matching keys. It is reached through the qrData field of the sibling
 * Data class, and each field has a setter and getter.
 */
package com.mitavel.mdabali.FonepayQR.Response;

import com.google.gson.annotations.SerializedName;

public class QrData{

	/**
	 * Any key absent from the JSON leaves its field null, and toString then prints it as 'null'.
	 */
	@SerializedName("merchantCode")
	private String merchantCode;

	@SerializedName("merchantName")
	private String merchantName;

	@SerializedName("message")
	private String message;

	@SerializedName("qrType")
	private String qrType;

	public void setMerchantCode(String merchantCode){
		this.merchantCode = merchantCode;
	}

	public String getMerchantCode(){
		return merchantCode;
	}

	public void setQrType(String qrType){
		this.qrType = qrType;
	}

	public String getQrType(){
		return qrType;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setMerchantName(String merchantName){
		this.merchantName = merchantName;
	}

	public String getMerchantName(){
		return merchantName;
	}

	/**
	 * Prints the fields in a different order from their declarations: code, type, message, name.
	 */
	@Override
 	public String toString(){
		return 
			"QrData{" + 
			"merchantCode = '" + merchantCode + '\'' + 
			",qrType = '" + qrType + '\'' + 
			",message = '" + message + '\'' + 
			",merchantName = '" + merchantName + '\'' + 
			"}";
		}
}
