/*
 * Holds one transfer recipient's account number, full name, address and remarks text, plus a bank
 * DataItem, and makes them Parcelable so they can cross Android component boundaries. The four
 * strings are written by writeToParcel and read back by the Parcel constructor in the same fixed
 * order. bankInfo is set only through the public constructor or setBankInfo and is not written to
 * the parcel, so an instance rebuilt through CREATOR has a null bankInfo.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;

public class Beneficiary implements Parcelable {
    String mBeneficiaryAccountNo;


    String mBeneficiaryFullName;
    String mBeneficiaryAddress;

    String mRemarksEdt;

    public DataItem getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(DataItem bankInfo) {
        this.bankInfo = bankInfo;
    }

    /**
     * Bank chosen for this recipient; it survives only while the same object is passed in-process,
     * not a Parcel round trip.
     */
    DataItem bankInfo;

    /**
     * Reads in exactly the order writeToParcel writes: account number, name, address, remarks.
     * Changing one side without the other shifts every later value into the wrong field.
     */
    protected Beneficiary(Parcel in) {
        mBeneficiaryAccountNo = in.readString();
        mBeneficiaryFullName = in.readString();
        mBeneficiaryAddress = in.readString();
        mRemarksEdt = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<Beneficiary> CREATOR = new Creator<Beneficiary>() {
        @Override
        public Beneficiary createFromParcel(Parcel in) {
            return new Beneficiary(in);
        }

        @Override
        public Beneficiary[] newArray(int size) {
            return new Beneficiary[size];
        }
    };

    public String getmBeneficiaryAccountNo() {
        return mBeneficiaryAccountNo;
    }

    public void setmBeneficiaryAccountNo(String mBeneficiaryAccountNo) {
        this.mBeneficiaryAccountNo = mBeneficiaryAccountNo;
    }

    public String getmBeneficiaryFullName() {
        return mBeneficiaryFullName;
    }

    public void setmBeneficiaryFullName(String mBeneficiaryFullName) {
        this.mBeneficiaryFullName = mBeneficiaryFullName;
    }

    public String getmBeneficiaryAddress() {
        return mBeneficiaryAddress;
    }

    public void setmBeneficiaryAddress(String mBeneficiaryAddress) {
        this.mBeneficiaryAddress = mBeneficiaryAddress;
    }

    public String getmRemarksEdt() {
        return mRemarksEdt;
    }

    public void setmRemarksEdt(String mRemarksEdt) {
        this.mRemarksEdt = mRemarksEdt;
    }

    /**
     * Stores all five values as given with no checks; null strings are allowed because
     * Parcel.writeString accepts null and readString returns it.
     */
    public Beneficiary(DataItem bankInfo, String mBeneficiaryAccountNo, String mBeneficiaryFullName, String mBeneficiaryAddress, String mRemarksEdt) {
        this.bankInfo = bankInfo;
        this.mBeneficiaryAccountNo = mBeneficiaryAccountNo;
        this.mBeneficiaryFullName = mBeneficiaryFullName;
        this.mBeneficiaryAddress = mBeneficiaryAddress;
        this.mRemarksEdt = mRemarksEdt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBeneficiaryAccountNo);
        dest.writeString(mBeneficiaryFullName);
        dest.writeString(mBeneficiaryAddress);
        dest.writeString(mRemarksEdt);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
