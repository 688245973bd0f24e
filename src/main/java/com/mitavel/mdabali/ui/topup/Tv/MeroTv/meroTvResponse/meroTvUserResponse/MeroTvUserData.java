/*
 * Read-only holder of the customer part of the lookup answer, with a getter for every field.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse;

import java.util.List;

/**
 * The Mero TV customer: name, wallet balance, the lookup's session and the offers on sale.
 */
public class MeroTvUserData {

    private List<MeroTvUserOfferListItem> offerList;
    private String sessionId;
    private String firstName;
    private String lastName;
    /**
     * Held as a double, but MeroTvConfirmationDialog takes balance as a String, so it must be
     * converted before display.
     */
    private double walletBalance;

    public List<MeroTvUserOfferListItem> getOfferList() {
        return offerList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public double getWalletBalance() {
        return walletBalance;
    }
}
