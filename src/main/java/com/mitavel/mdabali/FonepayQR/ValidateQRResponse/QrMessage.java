/*
 * Holds the QR message inside a validation reply: amounts as doubles, the merchant code and name,
 * the QR type, the message and an int request id. All of it is filled by Gson and exposed through
 * getters only.
 */
package com.mitavel.mdabali.FonepayQR.ValidateQRResponse;

import com.google.gson.annotations.SerializedName;

public class QrMessage{

	@SerializedName("amount")
	private double amount;

	@SerializedName("merchantCode")
	private String merchantCode;

	@SerializedName("qrType")
	private String qrType;

	@SerializedName("totalCalculatedAmount")
	private double totalCalculatedAmount;

	@SerializedName("message")
	private String message;

	@SerializedName("qrRequestId")
	private int qrRequestId;

	/**
	 * Held as a double like the other amounts; the getter returns it as an int.
	 */
	@SerializedName("commissionAmount")
	private double commissionAmount;

	@SerializedName("merchantName")
	private String merchantName;

	public double getAmount() {
		return amount;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public String getQrType() {
		return qrType;
	}

	public double getTotalCalculatedAmount() {
		return totalCalculatedAmount;
	}

	public String getMessage() {
		return message;
	}

	public int getQrRequestId() {
		return qrRequestId;
	}

	/**
	 * The cast truncates toward zero, so 12.75 gives 12 and -3.9 gives -3. Values beyond the int
	 * range clamp to Integer.MAX_VALUE or MIN_VALUE.
	 */
	public int getCommissionAmount() {
		return (int) commissionAmount;
	}

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Prints commissionAmount as the raw double, so 12.75 appears here while getCommissionAmount
	 * returns 12.
	 */
	@Override
 	public String toString(){
		return 
			"QrMessage{" + 
					"amount = '" + amount + '\'' + 
					",merchantCode = '" + merchantCode + '\'' +
					",qrType = '" + qrType + '\'' +
					",totalCalculatedAmount = '" + totalCalculatedAmount + '\'' +
					",message = '" + message + '\'' +
					",qrRequestId = '" + qrRequestId + '\'' +
					",commissionAmount = '" + commissionAmount + '\'' +
					",merchantName = '" + merchantName + '\'' +
					"}";
		}
}
