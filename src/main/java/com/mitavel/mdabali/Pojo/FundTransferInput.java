/*
 * Carries one merchant payment as an immutable bundle: all ten values are set once through the
 * constructor and only read back through getters.
 */
package com.mitavel.mdabali.Pojo;

/**
 * What a payment to a merchant sends: the shop's account, the payer, the access code of the paying
 * account, the amount, the channel, the device, the PIN, the cooperative, the shop and a description.
 */
public class FundTransferInput {

    /**
     * Every field is a final String, so the amount and both PINs are kept exactly as given, with
     * no parsing, trimming or null check here.
     */
    private final String toAcNo;
    private final String mobile;
    private final String mobileBankingPin;
    private final String amount;
    private final String channel;
    private final String imei;
    private final String pin;
    private final String cooperativeId;
    private final String shopId;
    private final String description;

    /**
     * All ten parameters are Strings, so swapping two arguments still compiles. Callers must keep
     * this order: toAcNo, mobile, mobileBankingPin, amount, channel, imei, pin, cooperativeId,
     * shopId, description.
     */
    public FundTransferInput(String toAcNo, String mobile, String mobileBankingPin, String amount, String channel, String imei, String pin, String cooperativeId, String shopId, String description) {
        this.toAcNo = toAcNo;
        this.mobile = mobile;
        this.mobileBankingPin = mobileBankingPin;
        this.amount = amount;
        this.channel = channel;
        this.imei = imei;
        this.pin = pin;
        this.cooperativeId = cooperativeId;
        this.shopId = shopId;
        this.description = description;
    }

    public String getToAcNo() {
        return toAcNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileBankingPin() {
        return mobileBankingPin;
    }

    public String getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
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

    public String getShopId() {
        return shopId;
    }

    public String getDescription() {
        return description;
    }
}
