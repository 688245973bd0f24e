/*
 * Immutable bundle of a utility payment's eight values, all text, set once in the constructor and
 * read through getters; a changed payment needs a new object.
 */
package com.mitavel.mdabali.Pojo;

/**
 * What a utility payment sends: the device, the customer id with the provider, who asks, the
 * chosen access code, the amount, the service (network) code and the PIN. Saved utility payments
 * are read back in this form.
 */
public class UtilityParameters {

    private final String imei;
    /**
     * The upper-case name ID fixes the getter as getID.
     */
    private final String ID;
    private final String mobile;
    private final String accessCode;
    private final String amount;
    private final String networkType;
    private final String pin;
    private final String cooperativeId;

    /**
     * The order differs from TopUpParameters: imei comes first, ID second and cooperativeId last;
     * all eight are Strings, so a swapped pair still compiles.
     */
    public UtilityParameters(String imei, String ID, String mobile, String accessCode, String amount, String networkType,
                             String pin, String cooperativeId) {
        this.imei = imei;
        this.ID = ID;
        this.mobile = mobile;
        this.accessCode = accessCode;
        this.amount = amount;
        this.networkType = networkType;
        this.pin = pin;
        this.cooperativeId = cooperativeId;
    }

    public String getImei() {
        return imei;
    }

    public String getID() {
        return ID;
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

    public String getNetworkType() {
        return networkType;
    }

    public String getPin() {
        return pin;
    }

    public String getCooperativeId() {
        return cooperativeId;
    }
}
