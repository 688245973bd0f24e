/*
 * Immutable holder built in one constructor call; the five values are final and only read through
 * getters.
 */
package com.mitavel.mdabali.Pojo;

/**
 * What a change of PIN sends: who asks, from which device, the old and the new PIN.
 */
public class ChangePinParameters {

    private final String mobile;
    private final String imei;
    private final String oldPin;
    private final String newPin;
    private final String cooperativeId;

    /**
     * Every argument is a String in a fixed order, so swapping oldPin and newPin, or mobile and
     * imei, still compiles without complaint.
     */
    public ChangePinParameters(String mobile, String imei, String oldPin, String newPin, String cooperativeId) {
        this.mobile = mobile;
        this.imei = imei;
        this.oldPin = oldPin;
        this.newPin = newPin;
        this.cooperativeId = cooperativeId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImei() {
        return imei;
    }

    public String getOldPin() {
        return oldPin;
    }

    public String getNewPin() {
        return newPin;
    }

    public String getCooperativeId() {
        return cooperativeId;
    }
}
