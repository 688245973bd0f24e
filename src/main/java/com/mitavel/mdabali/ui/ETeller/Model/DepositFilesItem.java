/*
 * Describes one deposit document for JSON exchange: its type id, URL, title and number. Every
 * field is a string and can be replaced through its setter after construction.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

public class DepositFilesItem{

	@SerializedName("DocTypeId")
	private String docTypeId;

	@SerializedName("DocURL")
	private String docURL;

	@SerializedName("DocTitle")
	private String docTitle;

	@SerializedName("DocNo")
	private String docNo;

	public DepositFilesItem(String docTypeId, String docURL, String docTitle, String docNo) {
		this.docTypeId = docTypeId;
		this.docURL = docURL;
		this.docTitle = docTitle;
		this.docNo = docNo;
	}

	public void setDocTypeId(String docTypeId){
		this.docTypeId = docTypeId;
	}

	public String getDocTypeId(){
		return docTypeId;
	}

	public void setDocURL(String docURL){
		this.docURL = docURL;
	}

	public String getDocURL(){
		return docURL;
	}

	public void setDocTitle(String docTitle){
		this.docTitle = docTitle;
	}

	public String getDocTitle(){
		return docTitle;
	}

	public void setDocNo(String docNo){
		this.docNo = docNo;
	}

	public String getDocNo(){
		return docNo;
	}

	/**
	 * WithdrawDepositModel.toString prints its depositFiles list through this method, once per
	 * item.
	 */
	@Override
 	public String toString(){
		return 
			"DepositFilesItem{" + 
			"docTypeId = '" + docTypeId + '\'' + 
			",docURL = '" + docURL + '\'' + 
			",docTitle = '" + docTitle + '\'' + 
			",docNo = '" + docNo + '\'' + 
			"}";
		}
}
