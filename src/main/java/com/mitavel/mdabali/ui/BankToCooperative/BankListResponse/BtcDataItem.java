/*
 * One bank or payment instrument from the list reply, read by Gson from capitalised JSON keys.
 * BankToCooperativeAdapter shows its LogoUrl and InstitutionName and filters on InstitutionName,
 * and it passes the whole item back when its row is clicked.
 */
package com.mitavel.mdabali.ui.BankToCooperative.BankListResponse;

import com.google.gson.annotations.SerializedName;

public class BtcDataItem{

	@SerializedName("BankUrl")
	private String bankUrl;

	@SerializedName("InstitutionName")
	private String institutionName;

	@SerializedName("InstrumentName")
	private String instrumentName;

	@SerializedName("InstrumentCode")
	private String instrumentCode;

	@SerializedName("LogoUrl")
	private String logoUrl;

	@SerializedName("BankType")
	private String bankType;

	/**
	 * Typed as Object, so Gson fills it with whatever JSON type arrives, such as a String, Double,
	 * Boolean, map or list, and callers must check the type before casting.
	 */
	@SerializedName("InstrumentValue")
	private Object instrumentValue;

	public String getBankUrl(){
		return bankUrl;
	}

	public String getInstitutionName(){
		return institutionName;
	}

	public String getInstrumentName(){
		return instrumentName;
	}

	public String getInstrumentCode(){
		return instrumentCode;
	}

	public String getLogoUrl(){
		return logoUrl;
	}

	public String getBankType(){
		return bankType;
	}

	public Object getInstrumentValue(){
		return instrumentValue;
	}

	@Override
 	public String toString(){
		return 
			"FundSourceDataItem{" + 
			"bankUrl = '" + bankUrl + '\'' + 
			",institutionName = '" + institutionName + '\'' + 
			",instrumentName = '" + instrumentName + '\'' + 
			",instrumentCode = '" + instrumentCode + '\'' + 
			",logoUrl = '" + logoUrl + '\'' + 
			",bankType = '" + bankType + '\'' + 
			",instrumentValue = '" + instrumentValue + '\'' + 
			"}";
		}
}
