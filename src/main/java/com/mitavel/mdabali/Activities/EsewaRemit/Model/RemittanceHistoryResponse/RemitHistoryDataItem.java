/*
 * Represents one row of remittance history decoded by Gson: request and reference ids, amount and
 * extra amount, beneficiary and bank details, dates and remarks. Each field takes the upper-case
 * key in its annotation, stays as text, and is read through a getter with a matching upper-case
 * name. There are no setters, so decoding is the only way values arrive.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse;

import com.google.gson.annotations.SerializedName;

public class RemitHistoryDataItem{

	@SerializedName("EXTRA_AMOUNT_TYPE")
	private String extraAmountType;

	@SerializedName("REFERENCE_ID")
	private String referenceId;

	@SerializedName("REQ_MOBILE")
	private String reqMobile;

	@SerializedName("SERVICE_PROVIDER_ID")
	private String serviceProviderId;

	@SerializedName("REMARKS")
	private String remarks;

	/**
	 * The extra amount and its type arrive as separate strings; nothing here combines them with
	 * AMOUNT or checks that they are numeric.
	 */
	@SerializedName("EXTRA_AMOUNT")
	private String extraAmount;

	@SerializedName("REQUEST_ID")
	private String requestId;

	@SerializedName("CBS_CUSTOMER_AC")
	private String cbsCustomerAc;

	@SerializedName("BENEFICIARY_CONTACT")
	private String beneficiaryContact;

	@SerializedName("BANK_AC")
	private String bankAc;

	/**
	 * Text, not a number, so a caller summing history rows must parse it and handle null.
	 */
	@SerializedName("AMOUNT")
	private String amount;

	@SerializedName("BENEFICIARY_NAME")
	private String beneficiaryName;

	@SerializedName("REQUEST_TYPE")
	private String requestType;

	@SerializedName("SERVICE_SCOPE_ID")
	private String serviceScopeId;

	@SerializedName("PAYMENT_DATE")
	private String paymentDate;

	@SerializedName("BANK_NAME")
	private String bankName;

	public String getEXTRAAMOUNTTYPE() {
		return extraAmountType;
	}

	public String getREFERENCEID() {
		return referenceId;
	}

	public String getREQMOBILE() {
		return reqMobile;
	}

	public String getSERVICEPROVIDERID() {
		return serviceProviderId;
	}

	public String getREMARKS() {
		return remarks;
	}

	public String getEXTRAAMOUNT() {
		return extraAmount;
	}

	public String getREQUESTID() {
		return requestId;
	}

	public String getCBSCUSTOMERAC() {
		return cbsCustomerAc;
	}

	public String getBENEFICIARYCONTACT() {
		return beneficiaryContact;
	}

	public String getBANKAC() {
		return bankAc;
	}

	public String getAMOUNT() {
		return amount;
	}

	public String getBENEFICIARYNAME() {
		return beneficiaryName;
	}

	public String getREQUESTTYPE() {
		return requestType;
	}

	public String getSERVICESCOPEID() {
		return serviceScopeId;
	}

	public String getPAYMENTDATE() {
		return paymentDate;
	}

	public String getBANKNAME() {
		return bankName;
	}

	/**
	 * Builds a one-line dump of all sixteen fields in declaration order, each value in single
	 * quotes, with a missing value shown as 'null'; for example, a row with only AMOUNT set to 500
	 * prints aMOUNT = '500' and every other field as 'null'.
	 */
	@Override
	public String toString() {
		return
				"RemitHistoryDataItem{" +
						"eXTRA_AMOUNT_TYPE = '" + extraAmountType + '\'' +
						",rEFERENCE_ID = '" + referenceId + '\'' +
						",rEQ_MOBILE = '" + reqMobile + '\'' +
						",sERVICE_PROVIDER_ID = '" + serviceProviderId + '\'' +
						",rEMARKS = '" + remarks + '\'' +
						",eXTRA_AMOUNT = '" + extraAmount + '\'' +
						",rEQUEST_ID = '" + requestId + '\'' +
						",cBS_CUSTOMER_AC = '" + cbsCustomerAc + '\'' +
						",bENEFICIARY_CONTACT = '" + beneficiaryContact + '\'' +
						",bANK_AC = '" + bankAc + '\'' +
						",aMOUNT = '" + amount + '\'' +
						",bENEFICIARY_NAME = '" + beneficiaryName + '\'' +
						",rEQUEST_TYPE = '" + requestType + '\'' +
						",sERVICE_SCOPE_ID = '" + serviceScopeId + '\'' +
						",pAYMENT_DATE = '" + paymentDate + '\'' +
						",bANK_NAME = '" + bankName + '\'' +
						"}";
	}
}
