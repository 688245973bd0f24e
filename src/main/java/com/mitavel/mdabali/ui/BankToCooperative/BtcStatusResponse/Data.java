/*
 * Inner payload of the status reply: a code, a message, an untyped errors list and a BtcData
 * holding one transaction's details. This BtcData is a nested class and is not the
 * BankListResponse class with the same simple name. Data defines no toString, so
 * BtcStatusResponse.toString prints this object as its class name and hash code.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("code")
	private String code;

	@SerializedName("data")
	private BtcData data;

	@SerializedName("message")
	private String message;

	@SerializedName("errors")
	private List<Object> errors;

	public String getCode(){
		return code;
	}

	public BtcData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public List<Object> getErrors(){
		return errors;
	}

	/**
	 * Every field, including Amount, ServiceCharge and TransactionDate, stays as the raw JSON
	 * string, so callers must parse numbers or dates themselves. Gson leaves a field null when its
	 * key is absent.
	 */
	public class BtcData {

		@SerializedName("Amount")
		private String amount;

		@SerializedName("TransactionRemarks2")
		private String transactionRemarks2;

		@SerializedName("GatewayReferenceNo")
		private String gatewayReferenceNo;

		@SerializedName("Status")
		private String status;

		@SerializedName("ServiceCharge")
		private String serviceCharge;

		@SerializedName("ProcessId")
		private String processId;

		@SerializedName("Institution")
		private String institution;

		@SerializedName("TransactionRemarks3")
		private String transactionRemarks3;

		@SerializedName("TransactionRemarks")
		private String transactionRemarks;

		@SerializedName("Instrument")
		private String instrument;

		@SerializedName("TransactionDate")
		private String transactionDate;

		@SerializedName("MerchantTxnId")
		private String merchantTxnId;

		public String getTransactionRemarks2() {
			return transactionRemarks2;
		}

		public String getStatus() {
			return status;
		}

		public String getServiceCharge() {
			return serviceCharge;
		}

		public String getTransactionRemarks3() {
			return transactionRemarks3;
		}

		public String getAmount() {
			return amount;
		}

		public String getTransactionRemarks() {
			return transactionRemarks;
		}

		public String getInstrument() {
			return instrument;
		}

		public String getMerchantTxnId() {
			return merchantTxnId;
		}

		public String getGatewayReferenceNo() {
			return gatewayReferenceNo;
		}

		public String getProcessId() {
			return processId;
		}

		public String getInstitution() {
			return institution;
		}

		public String getTransactionDate() {
			return transactionDate;
		}
	}
}
