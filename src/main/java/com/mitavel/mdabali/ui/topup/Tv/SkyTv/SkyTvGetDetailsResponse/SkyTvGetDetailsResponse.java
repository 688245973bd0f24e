/*
 * Wraps a Sky TV lookup reply, with data typed as the Data class of this same package. Callers
 * should read status before data, which is null whenever the reply carried none.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvGetDetailsResponse;

/**
 * Answer of the Sky TV customer lookup: status, message, the gateway id and the customer's data.
 */
public class SkyTvGetDetailsResponse {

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
