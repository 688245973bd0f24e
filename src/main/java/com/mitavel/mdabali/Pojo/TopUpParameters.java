/*
 * Immutable bundle of a top-up's eight values, all text, set once through the constructor;
 * TopUpOnlinePresenterImpl copies each getter into the JSON it sends.
 */
package com.mitavel.mdabali.Pojo;

/**
 * What an online top-up sends: the number topped up, who asks and from which device, the amount,
 * the service code, the chosen access code and the PIN. Saved top-ups are read back in this form.
 */
public class TopUpParameters {

    /**
     * The name beneficaryNumber keeps its spelling; the presenter sends its value under the key
     * beneficiary.
     */
    private final String beneficaryNumber;
    private final String mobile;
    private final String accessCode;
    private final String amount;
    private final String serviceType;
    private final String imei;
    private final String pin;
    private final String cooperativeId;

    /**
     * Eight String arguments of one type, so the compiler cannot catch a swapped pair; callers
     * must keep this exact order, with amount fourth and serviceType fifth.
     */
    public TopUpParameters(String beneficaryNumber, String mobile, String accessCode, String amount, String serviceType,
                           String imei, String pin, String cooperativeId) {
        this.beneficaryNumber = beneficaryNumber;
        this.mobile = mobile;
        this.accessCode = accessCode;
        this.amount = amount;
        this.serviceType = serviceType;
        this.imei = imei;
        this.pin = pin;
        this.cooperativeId = cooperativeId;
    }

    public String getBeneficaryNumber() {
        return beneficaryNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getImei() {
        return imei;
    }

    public String getPin() {
        return pin;
    }

    public String getCooperativeId() {
        return cooperativeId;
    }
}
