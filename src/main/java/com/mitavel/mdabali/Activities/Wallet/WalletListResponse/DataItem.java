/*
 * Gson fills the three fields from the JSON keys named in the SerializedName annotations, and the
 * getters and setters read and replace them as they are.
 */
package com.mitavel.mdabali.Activities.Wallet.WalletListResponse;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("SERVICE_OPTION_NAME")
	private String sERVICEOPTIONNAME;

	@SerializedName("SERVICE_PROVIDER_ID")
	private String sERVICEPROVIDERID;

	@SerializedName("LOGO")
	private String lOGO;

	public void setSERVICEOPTIONNAME(String sERVICEOPTIONNAME){
		this.sERVICEOPTIONNAME = sERVICEOPTIONNAME;
	}

	public String getSERVICEOPTIONNAME(){
		return sERVICEOPTIONNAME;
	}

	public void setSERVICEPROVIDERID(String sERVICEPROVIDERID){
		this.sERVICEPROVIDERID = sERVICEPROVIDERID;
	}

	public String getSERVICEPROVIDERID(){
		return sERVICEPROVIDERID;
	}

	public void setLOGO(String lOGO){
		this.lOGO = lOGO;
	}

	public String getLOGO(){
		return lOGO;
	}

	/**
	 * Returns only the service option name, so the item shows as that name wherever it is turned
	 * into text, and this returns null when the key was missing.
	 */
	@Override
 	public String toString(){
		return 
			sERVICEOPTIONNAME;
	}
}
