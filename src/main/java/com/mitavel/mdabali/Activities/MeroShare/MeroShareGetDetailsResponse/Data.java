/*
 * Gson model for an account-details reply. It holds the holder name, the participant name, a
 * request id, the demat expiry date as a raw string, statement rows, and a result code with its
 * description. Like the participant model, it nests another instance of itself under "data".
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("name")
	private String name;

	@SerializedName("resultCode")
	private String resultCode;

	@SerializedName("resultDescription")
	private String resultDescription;

	/**
	 * Kept as the string the server sent; no date parsing happens here.
	 */
	@SerializedName("dematExpiredDate")
	private String dematExpiredDate;

	@SerializedName("statements")
	private List<StatementsItem> statements;

	@SerializedName("depositoryParticipantName")
	private String depositoryParticipantName;

	@SerializedName("requestId")
	private String requestId;

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}

	public String getResultCode(){
		return resultCode;
	}

	public String getResultDescription(){
		return resultDescription;
	}

	public String getDepositoryParticipantName(){
		return depositoryParticipantName;
	}

	public String getRequestId(){
		return requestId;
	}

	public String getName(){
		return name;
	}

	public String getDematExpiredDate(){
		return dematExpiredDate;
	}

	public List<StatementsItem> getStatements(){
		return statements;
	}
}
