/*
 * Holds the values of a loan payment QR payload as strings, which the details screen reads after
 * Gson maps the intent's JSON onto this class. The field names match the JSON keys exactly, for
 * example user_name and due_accounts, so renaming a field stops Gson from filling it. The getters
 * and setters only read and write the public fields.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

public class AgentLoanQrModel {
    /**
     * Every value stays text, including amount, which the details screen parses as a number and
     * also sends on unchanged.
     */
    public String qr_type, req_mobile,amount,customer_imei,due_accounts,user_name;

    /**
     * Takes the six values in field order and stores them as given, with no checks.
     */
    public AgentLoanQrModel(String qr_type, String req_mobile, String amount, String customer_imei, String due_accounts, String user_name) {
        this.qr_type = qr_type;
        this.req_mobile = req_mobile;
        this.amount = amount;
        this.customer_imei = customer_imei;
        this.due_accounts = due_accounts;
        this.user_name = user_name;
    }

    public String getQr_type() {
        return qr_type;
    }

    public void setQr_type(String qr_type) {
        this.qr_type = qr_type;
    }

    public String getReq_mobile() {
        return req_mobile;
    }

    public void setReq_mobile(String req_mobile) {
        this.req_mobile = req_mobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomer_imei() {
        return customer_imei;
    }

    public void setCustomer_imei(String customer_imei) {
        this.customer_imei = customer_imei;
    }

    public String getDue_accounts() {
        return due_accounts;
    }

    public void setDue_accounts(String due_accounts) {
        this.due_accounts = due_accounts;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
