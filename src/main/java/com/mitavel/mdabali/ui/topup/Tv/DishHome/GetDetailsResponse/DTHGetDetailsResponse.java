/*
 * Gson model for the outer details response: the data payload, a gateway id and a status string.
 * data is null when that key is missing from the JSON.
 */
package com.mitavel.mdabali.ui.topup.Tv.DishHome.GetDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class DTHGetDetailsResponse {

    @SerializedName("data")
    private DTHGetDetailsData DTHGetDetailsData;

    @SerializedName("gateway_id")
    private int gatewayId;

    @SerializedName("status")
    private String status;

    public DTHGetDetailsData getDTHGetDetailsData(){
        return DTHGetDetailsData;
    }

    public int getGatewayId(){
        return gatewayId;
    }

    public String getStatus(){
        return status;
    }
}
