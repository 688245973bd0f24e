package com.mitavel.mdabali.Pojo;

/**
 * A utility payment: the device, the customer number paid for, the payer's mobile number, the PIN,
 * the amount, the service (network type), the access code and the cooperative. Also kept as a
 * recent payment.
 */
public class UtilityParameters {

    private final String imei;
    private final String beneficiaryNumber;
    private final String mobile;
    private final String pin;
    private final String amount;
    private final String networkType;
    private final String accessCode;
    private final String cooperativeId;

    public UtilityParameters(String imei, String beneficiaryNumber, String mobile, String pin, String amount, String networkType, String accessCode, String cooperativeId) {
        this.imei = imei;
        this.beneficiaryNumber = beneficiaryNumber;
        this.mobile = mobile;
        this.pin = pin;
        this.amount = amount;
        this.networkType = networkType;
        this.accessCode = accessCode;
        this.cooperativeId = cooperativeId;
    }

    public String getAmount() {
        return amount;
    }

    public String getNetworkType() {
        return networkType;
    }
}
