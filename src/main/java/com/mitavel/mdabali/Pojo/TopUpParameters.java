package com.mitavel.mdabali.Pojo;

/**
 * A top-up: the number topped up, the payer's mobile number, the PIN, the amount, the service, the
 * device, the access code and the cooperative. Also kept as a recent top-up.
 */
public class TopUpParameters {

    private final String beneficaryNumber;
    private final String mobile;
    private final String pin;
    private final String amount;
    private final String serviceType;
    private final String imei;
    private final String accessCode;
    private final String cooperativeId;

    public TopUpParameters(String beneficaryNumber, String mobile, String pin, String amount, String serviceType, String imei, String accessCode, String cooperativeId) {
        this.beneficaryNumber = beneficaryNumber;
        this.mobile = mobile;
        this.pin = pin;
        this.amount = amount;
        this.serviceType = serviceType;
        this.imei = imei;
        this.accessCode = accessCode;
        this.cooperativeId = cooperativeId;
    }

    public String getBeneficaryNumber() {
        return beneficaryNumber;
    }

    public String getAmount() {
        return amount;
    }
}
