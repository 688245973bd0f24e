/*
 * Carries the Sky TV customer record nested in SkyTvGetDetailsResponse. The fields only have
 * getters, so a missing JSON key leaves its String or list null, and callers must check packages
 * before iterating over it.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvGetDetailsResponse;

import java.util.List;

/**
 * The Sky TV customer: name, number, set-top box, current plan and the packages on offer.
 */
public class Data {

    private String name;
    private String currentPlan;
    private String customerNo;
    private String stbNo;
    private List<PackagesItem> packages;

    public String getName() {
        return name;
    }

    public String getCurrentPlan() {
        return currentPlan;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getStbNo() {
        return stbNo;
    }

    public List<PackagesItem> getPackages() {
        return packages;
    }
}
