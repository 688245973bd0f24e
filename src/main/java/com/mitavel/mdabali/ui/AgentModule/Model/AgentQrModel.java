/*
 * A mutable holder of nine text values for a QR-based transaction, reachable both through public
 * fields and through getters and setters.
 */
package com.mitavel.mdabali.ui.AgentModule.Model;

public class AgentQrModel {
    /**
     * All fields are public Strings, so code may change them directly without the setters. The
     * amount stays text and is never parsed or checked.
     */
    public String qr_type,tran_type,acc_num,amount,user_name,source_fund,customer_imei,beneficiary_mobile_no,description;

    /**
     * Arguments are stored in the order given with no validation, so null or empty values are kept
     * as they are. Callers must keep this positional order because every parameter is a String and
     * swapped arguments still compile.
     */
    public AgentQrModel(String qr_type, String tran_type, String acc_num, String amount, String user_name, String source_fund,String customer_imei,String beneficiary_mobile_no,String description) {
        this.qr_type = qr_type;
        this.tran_type = tran_type;
        this.acc_num = acc_num;
        this.amount = amount;
        this.user_name = user_name;
        this.source_fund = source_fund;
        this.customer_imei = customer_imei;
        this.beneficiary_mobile_no = beneficiary_mobile_no;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQr_type() {
        return qr_type;
    }

    public void setQr_type(String qr_type) {
        this.qr_type = qr_type;
    }

    public String getBeneficiary_mobile_no() {
        return beneficiary_mobile_no;
    }

    public void setBeneficiary_mobile_no(String beneficiary_mobile_no) {
        this.beneficiary_mobile_no = beneficiary_mobile_no;
    }

    public String getCustomer_imei() {
        return customer_imei;
    }

    public void setCustomer_imei(String customer_imei) {
        this.customer_imei = customer_imei;
    }

    public String getSource_fund() {
        return source_fund;
    }

    public void setSource_fund(String source_fund) {
        this.source_fund = source_fund;
    }

    public String getTran_type() {
        return tran_type;
    }

    public void setTran_type(String tran_type) {
        this.tran_type = tran_type;
    }

    public String getAcc_num() {
        return acc_num;
    }

    public void setAcc_num(String acc_num) {
        this.acc_num = acc_num;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
