package com.mitavel.mdabali.Pojo;

/**
 * The customer a history request is made for: mobile number, device id and cooperative.
 */
public class User {

    private String mobile;
    private String imei;
    private String cooperativeId;

    public User(String mobile, String imei, String cooperativeId) {
        this.mobile = mobile;
        this.imei = imei;
        this.cooperativeId = cooperativeId;
    }
}
