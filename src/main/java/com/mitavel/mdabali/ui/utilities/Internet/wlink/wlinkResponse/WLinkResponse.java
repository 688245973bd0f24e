/*
 * Top-level Gson target for the WLink reply: a WLinkData payload under data, plus gateway_id, a
 * string status and a message; keys missing from the JSON leave null or 0.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse;

import com.google.gson.annotations.SerializedName;

public class WLinkResponse {

    @SerializedName("data")
    private WLinkData data;

    @SerializedName("gateway_id")
    private int gatewayId;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public WLinkData getData() {
        return data;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
