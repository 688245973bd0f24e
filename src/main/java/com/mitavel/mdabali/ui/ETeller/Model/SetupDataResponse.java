/*
 * Read-only pair of Header and Data strings that Gson fills through the @SerializedName keys; with
 * no setters or constructor arguments, other code can only read them.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

public class SetupDataResponse{

	@SerializedName("Header")
	private String header;

	@SerializedName("Data")
	private String data;

	public String getHeader(){
		return header;
	}

	public String getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"SetupDataResponse{" + 
			"header = '" + header + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
