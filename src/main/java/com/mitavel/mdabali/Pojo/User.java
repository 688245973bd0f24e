/*
 * Immutable identity of the requester, set once in the constructor; PinHistoryPresenterImpl sends
 * its three values under req_mobile, IMEI and cooperativeID.
 */
package com.mitavel.mdabali.Pojo;

/**
 * Who asks: the customer's mobile number, the device id and the cooperative.
 */
public class User {

    private final String mobile;
    private final String imei;
    private final String cooperativeId;

    /**
     * Three Strings in the order mobile, imei, cooperativeId; swapping two still compiles.
     */
    public User(String mobile, String imei, String cooperativeId) {
        this.mobile = mobile;
        this.imei = imei;
        this.cooperativeId = cooperativeId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImei() {
        return imei;
    }

    public String getCooperativeId() {
        return cooperativeId;
    }
}
