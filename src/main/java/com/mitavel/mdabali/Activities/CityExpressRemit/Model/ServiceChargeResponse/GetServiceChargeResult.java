/*
 * Service-charge reply that Gson fills from upper-case JSON keys. The amounts, code, message and
 * session id are all kept as strings behind read-only getters, so callers must parse the amounts
 * themselves. Any key missing from the JSON leaves its getter returning null.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse;

import com.google.gson.annotations.SerializedName;

public class GetServiceChargeResult{

	@SerializedName("PAYOUT_AMOUNT")
	private String pAYOUTAMOUNT;

	@SerializedName("MESSAGE")
	private String mESSAGE;

	@SerializedName("CODE")
	private String cODE;

	@SerializedName("SERVICE_CHARGE")
	private String sERVICECHARGE;

	@SerializedName("AGENT_SESSION_ID")
	private String aGENTSESSIONID;

	@SerializedName("COLLECT_AMOUNT")
	private String cOLLECTAMOUNT;

	public String getPAYOUTAMOUNT(){
		return pAYOUTAMOUNT;
	}

	public String getMESSAGE(){
		return mESSAGE;
	}

	public String getCODE(){
		return cODE;
	}

	public String getSERVICECHARGE(){
		return sERVICECHARGE;
	}

	public String getAGENTSESSIONID(){
		return aGENTSESSIONID;
	}

	public String getCOLLECTAMOUNT(){
		return cOLLECTAMOUNT;
	}

	@Override
 	public String toString(){
		// Lists every field as name = 'value', so a missing field reads 'null' instead of being
		// left out.
		return 
			"GetServiceChargeResult{" + 
			"pAYOUT_AMOUNT = '" + pAYOUTAMOUNT + '\'' + 
			",mESSAGE = '" + mESSAGE + '\'' + 
			",cODE = '" + cODE + '\'' + 
			",sERVICE_CHARGE = '" + sERVICECHARGE + '\'' + 
			",aGENT_SESSION_ID = '" + aGENTSESSIONID + '\'' + 
			",cOLLECT_AMOUNT = '" + cOLLECTAMOUNT + '\'' + 
			"}";
		}
}
