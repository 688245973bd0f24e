/*
 * Holds the six string values of a merchant-add request: cooperative id, req_mobile, IMEI, pin,
 * ac_no and shop_id. Each has a getter and a setter, and no value is checked, trimmed or
 * converted.
 */
package com.mitavel.mdabali;

public class MerchantAddPojo
{
   private String cooperativeID;
   private String req_mobile, IMEI,  pin,  ac_no,  shop_id;

    /**
     * Stores each argument exactly as given, nulls included, so a complete request is built in one
     * call.
     */
    public MerchantAddPojo(String cooperativeID, String req_mobile, String IMEI, String pin, String ac_no, String shop_id) {
        this.cooperativeID = cooperativeID;
        this.req_mobile = req_mobile;
        this.IMEI = IMEI;
        this.pin = pin;
        this.ac_no = ac_no;
        this.shop_id = shop_id;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }

    public void setCooperativeID(String cooperativeID) {
        this.cooperativeID = cooperativeID;
    }

    public String getReq_mobile() {
        return req_mobile;
    }

    public void setReq_mobile(String req_mobile) {
        this.req_mobile = req_mobile;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Replaces the PIN with no format or length check.
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getAc_no() {
        return ac_no;
    }

    public void setAc_no(String ac_no) {
        this.ac_no = ac_no;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
