/*
 * Top-level lookup answer with getters only. gatewayId sits beside data, so callers read it here
 * rather than from MeroTvUserData.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse;

/**
 * Answer of the Mero TV customer lookup: status, message, the gateway id and the customer's data.
 */
public class MeroTvUserResponse {

    private String status;
    private String message;
    private String gatewayId;
    private MeroTvUserData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public MeroTvUserData getData() {
        return data;
    }
}
