/*
 * Carries the details of one remittance found by the receive check: sender and receiver identity,
 * contact and address data, payout amount and currency, reference number and code. Gson fills each
 * private field from the upper-case JSON key in its annotation, and there are no setters, so
 * values come only from decoding. Every value, amounts and dates included, stays as the raw
 * response text, so callers must parse it and handle null when a key is missing.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

import com.google.gson.annotations.SerializedName;

public class RemitReceivePayTXNCheckResult{

	@SerializedName("SOURCE_OF_FUNDS")
	private String sourceOfFunds;

	@SerializedName("SENDER_ID_EXPIRY_DATE")
	private String senderIdExpiryDate;

	@SerializedName("RECEIVER_MOBILE")
	private String receiverMobile;

	@SerializedName("SENDER_COUNTRY")
	private String senderCountry;

	@SerializedName("SENDER_NATIONALITY")
	private String senderNationality;

	@SerializedName("AGENT_SESSION_ID")
	private String agentSessionId;

	@SerializedName("RECEIVER_ID_TYPE")
	private String receiverIdType;

	@SerializedName("RECEIVER_ADDRESS")
	private String receiverAddress;

	@SerializedName("DATE_OF_BIRTH")
	private String dateOfBirth;

	/**
	 * The key has no underscore between its words, unlike its neighbours; Gson matches keys
	 * exactly, so it must stay as the response sends it.
	 */
	@SerializedName("RECEIVERRELATION")
	private String receiverRelation;

	@SerializedName("RECEIVER_CITY")
	private String receiverCity;

	@SerializedName("SENDER_MOBILE")
	private String senderMobile;

	@SerializedName("SENDER_NAME")
	private String senderName;

	@SerializedName("PURPOSE_OF_REMITTANCE")
	private String purposeOfRemittance;

	/**
	 * Kept as text, not a number, so a value such as 1500.00 keeps its exact digits until a caller
	 * parses it.
	 */
	@SerializedName("PAYOUT_AMT")
	private String payoutAmount;

	/**
	 * Date strings are not parsed here; their format is whatever the service sends.
	 */
	@SerializedName("TXN_DATE")
	private String txnDate;

	@SerializedName("RECEIVER_COUNTRY")
	private String receiverCountry;

	@SerializedName("PAYMENT_TYPE")
	private String paymentType;

	@SerializedName("REFNO")
	private String refNo;

	@SerializedName("PAYOUT_CURRENCY")
	private String payoutCurrency;

	@SerializedName("TRAN_MODE")
	private String tranMode;

	@SerializedName("RECEIVER_ID_NUMBER")
	private String receiverIdNumber;

	@SerializedName("RECEIVER_NAME")
	private String receiverName;

	@SerializedName("SENDER_ID_TYPE")
	private String senderIdType;

	/**
	 * Returned as plain text with no check on its length or form.
	 */
	@SerializedName("PAY_TOKEN_ID")
	private String payTokenId;

	/**
	 * The response's CODE value, kept as text, so comparisons need equals rather than ==.
	 */
	@SerializedName("CODE")
	private String code;

	@SerializedName("SENDER_ADDRESS")
	private String senderAddress;

	@SerializedName("SENDER_OCCUPATION")
	private String senderOccupation;

	@SerializedName("SENDER_CITY")
	private String senderCity;

	@SerializedName("SENDER_ID_ISSUE_DATE")
	private String senderIdIssueDate;

	@SerializedName("SENDER_ID_NO")
	private String senderIdNo;

	/**
	 * Getters use upper-case names matching the JSON keys without underscores, and each returns
	 * its field unchanged, or null if the key was absent.
	 */
	public String getSENDERMOBILE() {
		return senderMobile;
	}

	public String getRECEIVERIDTYPE() {
		return receiverIdType;
	}
	public String getSENDERCITY() {
		return senderCity;
	}

	public String getRECEIVERCITY() {
		return receiverCity;
	}

	public String getSENDERNATIONALITY() {
		return senderNationality;
	}

	public String getPAYTOKENID() {
		return payTokenId;
	}

	public String getSENDERADDRESS() {
		return senderAddress;
	}

	public String getRECEIVERMOBILE() {
		return receiverMobile;
	}

	public String getPAYOUTAMT() {
		return payoutAmount;
	}

	public String getREFNO() {
		return refNo;
	}

	public String getRECEIVERNAME() {
		return receiverName;
	}

	public String getRECEIVERADDRESS() {
		return receiverAddress;
	}

	public String getSENDERIDEXPIRYDATE() {
		return senderIdExpiryDate;
	}

	public String getDATEOFBIRTH() {
		return dateOfBirth;
	}

	public String getSENDERNAME() {
		return senderName;
	}

	public String getSENDEROCCUPATION() {
		return senderOccupation;
	}

	public String getSENDERIDTYPE() {
		return senderIdType;
	}

	public String getSENDERIDNO() {
		return senderIdNo;
	}

	public String getAGENTSESSIONID() {
		return agentSessionId;
	}

	public String getPAYOUTCURRENCY() {
		return payoutCurrency;
	}

	public String getRECEIVERRELATION() {
		return receiverRelation;
	}

	public String getSENDERCOUNTRY() {
		return senderCountry;
	}

	public String getPURPOSEOFREMITTANCE() {
		return purposeOfRemittance;
	}

	public String getPAYMENTTYPE() {
		return paymentType;
	}

	public String getCODE() {
		return code;
	}

	public String getRECEIVERIDNUMBER() {
		return receiverIdNumber;
	}

	public String getTRANMODE() {
		return tranMode;
	}

	public String getTXNDATE() {
		return txnDate;
	}

	public String getRECEIVERCOUNTRY() {
		return receiverCountry;
	}

	public String getSENDERIDISSUEDATE() {
		return senderIdIssueDate;
	}

	public String getSOURCEOFFUNDS() {
		return sourceOfFunds;
	}
}
