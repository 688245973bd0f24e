/*
 * Holds one feedback record as plain mutable fields, each with a getter and setter, and prints all
 * eight in toString. Nothing is validated or defaulted beyond Java's own defaults, so unset
 * strings and the screenshot list stay null and the two int fields start at 0.
 */
package com.mitavel.mdabali.Activities.feedbackOnApp.model;

import java.util.List;

public class Data {
	private String cLIENTID;
	private String fEEDBACKTEXT;
	private String fEEDBACKTYPE;
	private String mOBILENO;
	private int sTATUS;
	/**
	 * Elements are typed only as Object, so callers must cast each entry themselves. The setter
	 * stores the given list reference as is.
	 */
	private List<Object> screenshots;
	private String tRANDATE;
	private int tRANUSERID;

	public void setMOBILENO(String mOBILENO) {
		this.mOBILENO = mOBILENO;
	}

	public String getMOBILENO() {
		return mOBILENO;
	}

	public void setSTATUS(int sTATUS) {
		this.sTATUS = sTATUS;
	}

	public int getSTATUS() {
		return sTATUS;
	}

	public void setCLIENTID(String cLIENTID) {
		this.cLIENTID = cLIENTID;
	}

	public String getCLIENTID() {
		return cLIENTID;
	}

	public void setTRANUSERID(int tRANUSERID) {
		this.tRANUSERID = tRANUSERID;
	}

	public int getTRANUSERID() {
		return tRANUSERID;
	}

	public void setFEEDBACKTEXT(String fEEDBACKTEXT) {
		this.fEEDBACKTEXT = fEEDBACKTEXT;
	}

	public String getFEEDBACKTEXT() {
		return fEEDBACKTEXT;
	}

	public void setTRANDATE(String tRANDATE) {
		this.tRANDATE = tRANDATE;
	}

	public String getTRANDATE() {
		return tRANDATE;
	}

	public void setScreenshots(List<Object> screenshots) {
		this.screenshots = screenshots;
	}

	public List<Object> getScreenshots() {
		return screenshots;
	}

	public void setFEEDBACKTYPE(String fEEDBACKTYPE) {
		this.fEEDBACKTYPE = fEEDBACKTYPE;
	}

	public String getFEEDBACKTYPE() {
		return fEEDBACKTYPE;
	}

	@Override
	public String toString() {
		// The printed labels use underscore forms that differ from the field names. Every value,
		// the ints and the list included, is wrapped in single quotes, and a null field prints as
		// null.
		return
				"Data{" +
						"mOBILE_NO = '" + mOBILENO + '\'' +
						",sTATUS = '" + sTATUS + '\'' +
						",cLIENT_ID = '" + cLIENTID + '\'' +
						",tRAN_USER_ID = '" + tRANUSERID + '\'' +
						",fEEDBACK_TEXT = '" + fEEDBACKTEXT + '\'' +
						",tRAN_DATE = '" + tRANDATE + '\'' +
						",screenshots = '" + screenshots + '\'' +
						",fEEDBACK_TYPE = '" + fEEDBACKTYPE + '\'' +
						"}";
	}
}
