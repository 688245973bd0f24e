/*
 * Holds one message entry as Gson maps it from a JSON object, with every value kept as a String,
 * including the display order and the dates. The fields are private and are reached only through
 * plain getters and setters, and toString prints a subset of them.
 */
package com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class ExternalMessagesDataItem {

	@SerializedName("DISPLAY_ORDER")
	private String dISPLAYORDER;

	@SerializedName("MESSAGE_TEXT")
	private String mESSAGETEXT;

	@SerializedName("MESSAGE_TEXT_NEP")
	private String mESSAGETEXTNEP;

	@SerializedName("TRAN_DATE")
	private String tRANDATE;

	@SerializedName("TRAN_DATE_NEP")
	private String tRANDATENEP;

	@SerializedName("TRAN_ID")
	private String tranId;

	public String getTranId() {
		return tranId;
	}

	public void setTranId(String tranId) {
		this.tranId = tranId;
	}

	public String gettRANDATENEP() {
		return tRANDATENEP;
	}

	public void settRANDATENEP(String tRANDATENEP) {
		this.tRANDATENEP = tRANDATENEP;
	}

	public void setDISPLAYORDER(String dISPLAYORDER){
		this.dISPLAYORDER = dISPLAYORDER;
	}

	public String getDISPLAYORDER(){
		return dISPLAYORDER;
	}

	public void setMESSAGETEXTNEP(String mESSAGETEXTNEP){
		this.mESSAGETEXTNEP = mESSAGETEXTNEP;
	}

	public String getMESSAGETEXTNEP(){
		return mESSAGETEXTNEP;
	}

	public void setMESSAGETEXT(String mESSAGETEXT){
		this.mESSAGETEXT = mESSAGETEXT;
	}

	public String getMESSAGETEXT(){
		return mESSAGETEXT;
	}

	public String gettRANDATE() {
		return tRANDATE;
	}

	public void settRANDATE(String tRANDATE) {
		this.tRANDATE = tRANDATE;
	}

	@Override
	public String toString(){
		// Only the display order and the two message texts are printed. The dates and the
		// transaction id do not appear in this string.
		return 
			"ExternalMessagesDataItem{" + 
			"dISPLAY_ORDER = '" + dISPLAYORDER + '\'' + 
			",mESSAGE_TEXT_NEP = '" + mESSAGETEXTNEP + '\'' +
			",mESSAGE_TEXT = '" + mESSAGETEXT + '\'' +
			"}";
		}
}
