/*
 * Holds the Sky internet customer lookup reply in four read-only fields. Nothing in the class sets
 * them, so they stay null until a reflective JSON mapper such as Gson fills them.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyInternetGetDetailsResponse;

/**
 * Answer of the Sky internet customer lookup: status, message, the gateway id and the customer's data.
 */
public class SkyInternetGetDetailsResponse {

    private String status;
    private String message;
    private String gatewayId;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Data getData() {
        return data;
    }
}
