/*
 * Defines one row of e_teller_codes_table as a Room entity with nine text columns keyed by
 * e_teller_code. Rows are read back through the nine-argument constructor and written through the
 * getters.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "e_teller_codes_table")
public class ETellerCodeModel {
    @PrimaryKey()
    @NonNull
    private String e_teller_code;
    /**
     * Every column is stored as plain text, including amount and the dates. Nothing here parses or
     * checks them, so a value such as "250.00" is stored and returned exactly as given.
     */
    private String beneficiary_name;
    private String beneficiary_num;
    private String date;
    private String amount;
    private String acc_num;
    private String expiry_days;
    private String expiry_date;
    private String transaction_type;

    /**
     * PaymentReqCodeDao_Impl.getETellerCodes passes the cursor values in this parameter order. A
     * change here must be matched there, or fields land in the wrong properties.
     */
    public ETellerCodeModel(String e_teller_code, String beneficiary_name, String beneficiary_num, String date, String amount, String acc_num, String expiry_days, String expiry_date, String transaction_type) {
        this.e_teller_code = e_teller_code;
        this.beneficiary_name = beneficiary_name;
        this.beneficiary_num = beneficiary_num;
        this.date = date;
        this.amount = amount;
        this.acc_num = acc_num;
        this.expiry_days = expiry_days;
        this.expiry_date = expiry_date;
        this.transaction_type = transaction_type;
    }

    public String getE_teller_code() {
        return e_teller_code;
    }

    public void setE_teller_code(String e_teller_code) {
        this.e_teller_code = e_teller_code;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    public String getBeneficiary_num() {
        return beneficiary_num;
    }

    public void setBeneficiary_num(String beneficiary_num) {
        this.beneficiary_num = beneficiary_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAcc_num() {
        return acc_num;
    }

    public void setAcc_num(String acc_num) {
        this.acc_num = acc_num;
    }

    public String getExpiry_days() {
        return expiry_days;
    }

    public void setExpiry_days(String expiry_days) {
        this.expiry_days = expiry_days;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }
}
