/*
 * Gson model for a depository participant list reply: a result code and description, the list of
 * participants, and a nested object of this same type under "data", so the fields can sit at the
 * top level or one level down.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("data")
	private Data data;

	@SerializedName("resultCode")
	private String resultCode;

	@SerializedName("resultDescription")
	private String resultDescription;

	/**
	 * Null when the JSON has no depositoryParticipants key; the getter hands back this same list.
	 */
	@SerializedName("depositoryParticipants")
	private List<DepositoryParticipantsItem> depositoryParticipants;

	public Data getData(){
		return data;
	}

	public String getResultCode(){
		return resultCode;
	}

	public String getResultDescription(){
		return resultDescription;
	}

	public List<DepositoryParticipantsItem> getDepositoryParticipants(){
		return depositoryParticipants;
	}
}
