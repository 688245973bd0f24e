/*
 * Bundles one mobile-banking request as five immutable Strings, set only through the constructor
 * and read through getters.
 */
package com.mitavel.mdabali.Pojo;

/**
 * What a request for mobile banking sends: the applicant's name, mobile number and account, the
 * device and the cooperative.
 */
public class MobileBankingParameters {

    private final String fullName;
    private final String mobile;
    private final String accountNumber;
    private final String imei;
    private final String cooperativeId;

    /**
     * All five parameters are Strings, so the compiler does not check their order: fullName,
     * mobile, accountNumber, imei, cooperativeId. Values are stored as given, without validation.
     */
    public MobileBankingParameters(String fullName, String mobile, String accountNumber, String imei, String cooperativeId) {
        this.fullName = fullName;
        this.mobile = mobile;
        this.accountNumber = accountNumber;
        this.imei = imei;
        this.cooperativeId = cooperativeId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getImei() {
        return imei;
    }

    public String getCooperativeId() {
        return cooperativeId;
    }
}
