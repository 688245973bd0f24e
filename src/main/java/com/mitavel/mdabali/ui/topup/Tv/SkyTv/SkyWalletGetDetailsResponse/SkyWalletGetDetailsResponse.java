/*
 * Wraps a Sky wallet lookup reply. Its Data is the wallet Data of this package, not the same-named
 * Sky TV class, and all four fields stay null until filled by deserialization.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyWalletGetDetailsResponse;

/**
 * Answer of the Sky wallet customer lookup: status, message, the gateway id and the customer's data.
 */
public class SkyWalletGetDetailsResponse {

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
