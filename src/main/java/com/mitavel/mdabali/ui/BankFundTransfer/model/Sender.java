/*
 * Carries the sender side of a transfer as six strings (source account, access code, amount, full
 * name, contact number, address) and makes them Parcelable so they can travel in an Intent or
 * Bundle. The public constructor sets all six together, and the setters replace them one at a
 * time. writeToParcel and the Parcel constructor must list the fields in the same order, because a
 * Parcel stores values by position, not by name.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Sender implements Parcelable {

    String sourceAcNo;
    String accessCode;
    /**
     * Kept as text with no parsing or range check here, so any formatting or validation of the
     * amount happens before it reaches this object.
     */
    String amount;
    String senderFullName;
    String senderContactNumber;
    String senderAddress;

    /**
     * Takes each value as given; nulls are accepted and survive parcelling as null.
     */
    public Sender(String sourceAcNo, String accessCode, String amount, String senderFullName, String senderContactNumber, String senderAddress) {
        this.sourceAcNo = sourceAcNo;
        this.accessCode = accessCode;
        this.amount = amount;
        this.senderFullName = senderFullName;
        this.senderContactNumber = senderContactNumber;
        this.senderAddress = senderAddress;
    }

    /**
     * Order must mirror writeToParcel. For example, amount is the third string written, so it must
     * be the third readString here; dropping or inserting a field on one side only misassigns
     * every following value.
     */
    protected Sender(Parcel in) {
        sourceAcNo = in.readString();
        accessCode = in.readString();
        amount = in.readString();
        senderFullName = in.readString();
        senderContactNumber = in.readString();
        senderAddress = in.readString();
    }

    /**
     * Required by Parcelable and looked up by name; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Sender> CREATOR = new Creator<Sender>() {
        @Override
        public Sender createFromParcel(Parcel in) {
            return new Sender(in);
        }

        @Override
        public Sender[] newArray(int size) {
            return new Sender[size];
        }
    };

    public String getSourceAcNo() {
        return sourceAcNo;
    }

    public void setSourceAcNo(String sourceAcNo) {
        this.sourceAcNo = sourceAcNo;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSenderFullName() {
        return senderFullName;
    }

    public void setSenderFullName(String senderFullName) {
        this.senderFullName = senderFullName;
    }

    public String getSenderContactNumber() {
        return senderContactNumber;
    }

    public void setSenderContactNumber(String senderContactNumber) {
        this.senderContactNumber = senderContactNumber;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceAcNo);
        dest.writeString(accessCode);
        dest.writeString(amount);
        dest.writeString(senderFullName);
        dest.writeString(senderContactNumber);
        dest.writeString(senderAddress);
    }
}
