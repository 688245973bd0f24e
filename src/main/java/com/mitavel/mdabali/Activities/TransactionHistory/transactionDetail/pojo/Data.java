/*
 * Holds one transaction record as Gson reads it from JSON. Each field is filled from the key named
 * in its SerializedName annotation, so the JSON key must match that key, not the Java field name.
 * Keys absent from the JSON leave their fields null, and the getters return the fields unchanged.
 * toString prints every field in declaration order.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Has no setters or constructor arguments; the values come only from Gson filling the private
 * fields by reflection.
 */
public class Data {

    /**
     * Changing a key in any SerializedName annotation silently leaves that field null for
     * responses that still use the old key.
     */
    @SerializedName("SENDER_NAME")
    private String senderName;

    @SerializedName("SERVICE_INFO_ID")
    private String serviceInfoId;

    @SerializedName("UNIQUE_REQUEST_ID")
    private String uniqueRequestId;

    @SerializedName("EXTRA_AMOUNT_TYPE")
    private String extraAmountType;

    @SerializedName("REFERENCE_ID")
    private String referenceId;

    @SerializedName("REQ_MOBILE")
    private String reqMobile;

    @SerializedName("SERVICE_PROVIDER_ID")
    private String serviceProviderId;

    @SerializedName("SENDER_ADDRESS")
    private String senderAddress;

    @SerializedName("SENDER_CONTACT_DETAIL")
    private String senderContactDetail;

    @SerializedName("LOGO")
    private String logo;

    @SerializedName("REMARKS")
    private String remarks;

    @SerializedName("EXTRA_AMOUNT")
    private String extraAmount;

    @SerializedName("REQUEST_ID")
    private String requestId;

    @SerializedName("BENEFICIARY_ADDRESS")
    private String beneficiaryAddress;

    @SerializedName("CBS_CUSTOMER_AC")
    private String cbsCustomerAc;

    /**
     * This is the only field not typed as String. Gson picks the Java type from the JSON value,
     * for example a String for a string, a Double for a number, or a map for a nested object.
     */
    @SerializedName("BENEFICIARY_CONTACT")
    private Object beneficiaryContact;

    @SerializedName("BANK_AC")
    private String bankAc;

    /**
     * The amount is kept as text. Gson also accepts a JSON number for a String field, so 1500
     * arrives as "1500", and callers must parse it before doing arithmetic.
     */
    @SerializedName("AMOUNT")
    private String amount;

    @SerializedName("BENEFICIARY_NAME")
    private String beneficiaryName;

    @SerializedName("VCH_NO")
    private String vchNo;

    @SerializedName("REQUEST_TYPE")
    private String requestType;

    @SerializedName("SERVICE_SCOPE_ID")
    private String serviceScopeId;

    /**
     * The payment date stays in whatever text form the server sends; no date parsing happens here.
     */
    @SerializedName("PAYMENT_DATE")
    private String paymentDate;

    @SerializedName("BANK_NAME")
    private String bankName;

    /**
     * Each getter is named after its JSON key, upper-cased and without underscores, and returns
     * the stored value, or null when that key was missing.
     */
    public String getSENDERNAME() {
        return senderName;
    }

    public String getSERVICEINFOID() {
        return serviceInfoId;
    }

    public String getUNIQUEREQUESTID() {
        return uniqueRequestId;
    }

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

    public String getSENDERADDRESS() {
        return senderAddress;
    }

    public String getSENDERCONTACTDETAIL() {
        return senderContactDetail;
    }

    public String getLOGO() {
        return logo;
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

    public String getBENEFICIARYADDRESS() {
        return beneficiaryAddress;
    }

    public String getCBSCUSTOMERAC() {
        return cbsCustomerAc;
    }

    /**
     * Callers must check the runtime type before casting, since it depends on the JSON value type
     * described at the field.
     */
    public Object getBENEFICIARYCONTACT() {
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

    public String getVCHNO() {
        return vchNo;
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
     * Each label is the JSON key with its first letter lowered. A null field prints inside quotes,
     * so a missing SENDER_NAME shows as sENDER_NAME = 'null', which looks the same as the literal
     * text null.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "sENDER_NAME = '" + senderName + '\'' +
                        ",sERVICE_INFO_ID = '" + serviceInfoId + '\'' +
                        ",uNIQUE_REQUEST_ID = '" + uniqueRequestId + '\'' +
                        ",eXTRA_AMOUNT_TYPE = '" + extraAmountType + '\'' +
                        ",rEFERENCE_ID = '" + referenceId + '\'' +
                        ",rEQ_MOBILE = '" + reqMobile + '\'' +
                        ",sERVICE_PROVIDER_ID = '" + serviceProviderId + '\'' +
                        ",sENDER_ADDRESS = '" + senderAddress + '\'' +
                        ",sENDER_CONTACT_DETAIL = '" + senderContactDetail + '\'' +
                        ",lOGO = '" + logo + '\'' +
                        ",rEMARKS = '" + remarks + '\'' +
                        ",eXTRA_AMOUNT = '" + extraAmount + '\'' +
                        ",rEQUEST_ID = '" + requestId + '\'' +
                        ",bENEFICIARY_ADDRESS = '" + beneficiaryAddress + '\'' +
                        ",cBS_CUSTOMER_AC = '" + cbsCustomerAc + '\'' +
                        ",bENEFICIARY_CONTACT = '" + beneficiaryContact + '\'' +
                        ",bANK_AC = '" + bankAc + '\'' +
                        ",aMOUNT = '" + amount + '\'' +
                        ",bENEFICIARY_NAME = '" + beneficiaryName + '\'' +
                        ",vCH_NO = '" + vchNo + '\'' +
                        ",rEQUEST_TYPE = '" + requestType + '\'' +
                        ",sERVICE_SCOPE_ID = '" + serviceScopeId + '\'' +
                        ",pAYMENT_DATE = '" + paymentDate + '\'' +
                        ",bANK_NAME = '" + bankName + '\'' +
                        "}";
    }
}
