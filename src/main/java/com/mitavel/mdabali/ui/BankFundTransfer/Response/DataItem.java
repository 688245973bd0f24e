/*
 * Bank entry with a code and a name, filled by Gson from BANK_CODE and BANK_NAME and passed
 * between screens as a Parcelable. toString returns only the name, so a view that renders items
 * through toString shows the bank name.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataItem implements  Parcelable{

	@SerializedName("BANK_CODE")
	private String bANKCODE;

	@SerializedName("BANK_NAME")
	private String bANKNAME;

	/**
	 * Reads in the order writeToParcel writes, code then name; changing one order without the
	 * other swaps the two values.
	 */
	protected DataItem(Parcel in) {
		bANKCODE = in.readString();
		bANKNAME = in.readString();
	}

	public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
		@Override
		public DataItem createFromParcel(Parcel in) {
			return new DataItem(in);
		}

		@Override
		public DataItem[] newArray(int size) {
			return new DataItem[size];
		}
	};

	public void setBANKCODE(String bANKCODE){
		this.bANKCODE = bANKCODE;
	}

	public String getBANKCODE(){
		return bANKCODE;
	}

	public void setBANKNAME(String bANKNAME){
		this.bANKNAME = bANKNAME;
	}

	public String getBANKNAME(){
		return bANKNAME;
	}

	@Override
 	public String toString(){
		return bANKNAME;
		}

	/**
	 * 0 declares that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bANKCODE);
		dest.writeString(bANKNAME);
	}
}
