/*
 * Groups a list of packages under one offer name and exposes both through getters only.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse;

import java.util.List;

/**
 * One Mero TV offer and its packages.
 */
public class MeroTvUserOfferListItem {

    private String offerName;
    private List<MeroTvUserPackageListItem> packageList;

    public String getOfferName() {
        return offerName;
    }

    public List<MeroTvUserPackageListItem> getPackageList() {
        return packageList;
    }
}
