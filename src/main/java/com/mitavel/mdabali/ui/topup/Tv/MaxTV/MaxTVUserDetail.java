/*
 * Gson model for the customer lookup response. MaxTVPaymentActivity checks status for success,
 * displays data and sends gatewayId with the payment.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import com.google.gson.annotations.SerializedName;

public class MaxTVUserDetail {

    @SerializedName("data")
    private Data data;

    @SerializedName("gateway_id")
    private int gatewayId;

    @SerializedName("status")
    private String status;

    public Data getData(){
        return data;
    }

    public int getGatewayId(){
        return gatewayId;
    }

    public String getStatus(){
        return status;
    }
}
