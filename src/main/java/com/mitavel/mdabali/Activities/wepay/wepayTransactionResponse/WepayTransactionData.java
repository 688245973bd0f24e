/*
 * Gson model of the transaction payload passed to the WebView activity as the we_pay_data extra:
 * gateway URL, credentials, customer and merchant details, signature and validity time. The
 * activity reads each field after a six-character prefix and Base64-decodes it, so the strings
 * held here are in that wrapped form, not plain text.
 */
package com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse;

import com.google.gson.annotations.SerializedName;

public class WepayTransactionData{

	@SerializedName("amount")
	private String amount;

	@SerializedName("customer_mobile")
	private String customerMobile;

	/**
	 * Becomes the target of the WebView form post once its prefix is removed and it is decoded.
	 */
	@SerializedName("sandboxUrl")
	private String sandboxUrl;

	@SerializedName("signature")
	private String signature;

	@SerializedName("merchant_name")
	private String merchantName;

	@SerializedName("transactionId")
	private String transactionId;

	/**
	 * The activity trims this value after decoding; no other field is trimmed.
	 */
	@SerializedName("merchant_api_username")
	private String merchantApiUsername;

	/**
	 * username and password are not posted as form fields; the activity joins them into its Base64
	 * token instead.
	 */
	@SerializedName("password")
	private String password;

	@SerializedName("payment_type")
	private String paymentType;

	@SerializedName("merchantId")
	private String merchantId;

	/**
	 * Posted under the key MerchantTxnId, the same name the activity looks for in a finished URL
	 * to leave the payment page.
	 */
	@SerializedName("merchantTxId")
	private String merchantTxId;

	@SerializedName("return_url")
	private String returnUrl;

	@SerializedName("customer_name")
	private String customerName;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("username")
	private String username;

	/**
	 * Posted as ValidityTime, but it is the one field left out of toString.
	 */
	@SerializedName("validityTime")
	private String validityTime;

	public String getAmount(){
		return amount;
	}

	public String getCustomerMobile(){
		return customerMobile;
	}

	public String getSandboxUrl(){
		return sandboxUrl;
	}

	public String getSignature(){
		return signature;
	}

	public String getMerchantName(){
		return merchantName;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public String getMerchantApiUsername(){
		return merchantApiUsername;
	}

	public String getPassword(){
		return password;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public String getMerchantId(){
		return merchantId;
	}

	public String getMerchantTxId(){
		return merchantTxId;
	}

	public String getReturnUrl(){
		return returnUrl;
	}

	public String getCustomerName(){
		return customerName;
	}

	public String getRemarks(){
		return remarks;
	}

	public String getUsername(){
		return username;
	}

	public String getValidityTime() {
		return validityTime;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"amount = '" + amount + '\'' + 
			",customer_mobile = '" + customerMobile + '\'' + 
			",sandboxUrl = '" + sandboxUrl + '\'' + 
			",signature = '" + signature + '\'' + 
			",merchant_name = '" + merchantName + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",merchant_api_username = '" + merchantApiUsername + '\'' + 
			",password = '" + password + '\'' + 
			",payment_type = '" + paymentType + '\'' + 
			",merchantId = '" + merchantId + '\'' + 
			",merchantTxId = '" + merchantTxId + '\'' + 
			",return_url = '" + returnUrl + '\'' + 
			",customer_name = '" + customerName + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",username = '" + username + '\'' + 
			"}";
		}
}
