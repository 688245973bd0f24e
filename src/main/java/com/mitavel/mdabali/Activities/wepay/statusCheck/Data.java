/*
 * Gson model of a payment status-check reply. As in the service-charge model, the field Data is of
 * this same class, so one type covers the outer level (Message, Code, errors) and the transaction
 * record beneath it (Status, BankName, Amount, TxnDate, the merchant and gateway transaction ids,
 * Remark). Keys missing at a given level stay null, or 0 for Code.
 */
package com.mitavel.mdabali.Activities.wepay.statusCheck;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("Message")
	private String message;

	@SerializedName("Data")
	private Data data;

	@SerializedName("Code")
	private int code;

	@SerializedName("errors")
	private List<ErrorsItem> errors;

	@SerializedName("Status")
	private String status;

	@SerializedName("BankName")
	private String bankName;

	@SerializedName("Amount")
	private String amount;

	/**
	 * TxnDate and Amount are kept as raw strings; no date or number parsing happens in this model.
	 */
	@SerializedName("TxnDate")
	private String txnDate;

	@SerializedName("MerchantUserName")
	private String merchantUserName;

	@SerializedName("MerchantTxnId")
	private String merchantTxnId;

	@SerializedName("Remark")
	private String remark;

	@SerializedName("GatewayTxnId")
	private String gatewayTxnId;

	public String getMessage(){
		return message;
	}

	public Data getData(){
		return data;
	}

	public int getCode(){
		return code;
	}

	public List<ErrorsItem> getErrors(){
		return errors;
	}

	public String getStatus(){
		return status;
	}

	public String getBankName(){
		return bankName;
	}

	public String getAmount(){
		return amount;
	}

	public String getTxnDate(){
		return txnDate;
	}

	public String getMerchantUserName(){
		return merchantUserName;
	}

	public String getMerchantTxnId(){
		return merchantTxnId;
	}

	public String getRemark(){
		return remark;
	}

	public String getGatewayTxnId(){
		return gatewayTxnId;
	}

	/**
	 * toString recurses into the nested Data, so a chain of levels prints in full, with a null
	 * level shown as the word null.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"message = '" + message + '\'' + 
			",data = '" + data + '\'' + 
			",code = '" + code + '\'' + 
			",errors = '" + errors + '\'' + 
			",status = '" + status + '\'' + 
			",bankName = '" + bankName + '\'' + 
			",amount = '" + amount + '\'' + 
			",txnDate = '" + txnDate + '\'' + 
			",merchantUserName = '" + merchantUserName + '\'' + 
			",merchantTxnId = '" + merchantTxnId + '\'' + 
			",remark = '" + remark + '\'' + 
			",gatewayTxnId = '" + gatewayTxnId + '\'' + 
			"}";
		}
}
