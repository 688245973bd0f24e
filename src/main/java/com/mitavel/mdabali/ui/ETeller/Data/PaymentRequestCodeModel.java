/*
 * Room maps each private field to a column of the same name. Having no setters, it builds rows
 * through the eight-argument constructor, which must keep field names as parameter names, and
 * reads values back through the getters.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved payment request code, one row of payment_request_codes_table; the code is the row key.
 * Every column is stored as TEXT.
 */
@Entity(tableName = "payment_request_codes_table")
public class PaymentRequestCodeModel {
    /**
     * The non-null key means a code of null cannot be stored.
     */
    @PrimaryKey()
    @NonNull
    private String payment_request_code;
    private String beneficiary_name;
    private String beneficiary_num;
    private String date;
    /**
     * Amount, dates and expiry are all stored as text, so ordering or comparing them in SQL works
     * on strings, not numbers or times.
     */
    private String amount;
    private String acc_num;
    private String expiry_days;
    private String expiry_date;

    public PaymentRequestCodeModel(String payment_request_code, String beneficiary_name, String beneficiary_num, String date, String amount, String acc_num, String expiry_days, String expiry_date) {
        this.payment_request_code = payment_request_code;
        this.beneficiary_name = beneficiary_name;
        this.beneficiary_num = beneficiary_num;
        this.date = date;
        this.amount = amount;
        this.acc_num = acc_num;
        this.expiry_days = expiry_days;
        this.expiry_date = expiry_date;
    }

    public String getPayment_request_code() {
        return payment_request_code;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public String getBeneficiary_num() {
        return beneficiary_num;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getAcc_num() {
        return acc_num;
    }

    public String getExpiry_days() {
        return expiry_days;
    }

    public String getExpiry_date() {
        return expiry_date;
    }
}
