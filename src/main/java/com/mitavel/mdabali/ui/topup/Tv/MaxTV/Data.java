/*
 * Gson model for the data object of a MaxTVUserDetail lookup. MaxTVPaymentActivity shows its name,
 * amount and first tvs entry, and copies the amount, session id, name and cid_stb_smartcard into
 * the payment request.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("tvs")
    private List<TvsItem> tvs;

    @SerializedName("amount")
    private int amount;

    @SerializedName("session_id")
    private int sessionId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("cid_stb_smartcard")
    private String cidStbSmartcard;

    /**
     * This status is a JSON boolean, unlike the string status of the outer response.
     */
    @SerializedName("status")
    private boolean status;

    public List<TvsItem> getTvs(){
        return tvs;
    }

    public int getAmount(){
        return amount;
    }

    public int getSessionId(){
        return sessionId;
    }

    public String getCustomerName(){
        return customerName;
    }

    public String getCidStbSmartcard(){
        return cidStbSmartcard;
    }

    public boolean isStatus(){
        return status;
    }
}
