/*
 * Carries only the token string that ETellerApi.getToken keeps for its later requests.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

/**
 * Answer of the e-teller token call: the access token sent as "Bearer" with later e-teller calls.
 */
public class GetTokenResponse {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
