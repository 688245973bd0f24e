/*
 * Read-only holder of the customer lookup's data, with a getter for each field. Dates and numbers
 * stay as strings, and packages is the list the plan choices come from.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyInternetGetDetailsResponse;

import java.util.List;

/**
 * The Sky internet customer: name, number, user id, current plan with its expiry and the packages
 * on offer.
 */
public class Data {

    private String name;
    private String currentPlan;
    private String planExpireDate;
    private String customerNo;
    private String userId;
    /**
     * Each item's toString gives its code, so the list can feed a spinner adapter unchanged.
     */
    private List<PackagesItem> packages;

    public String getName() {
        return name;
    }

    public String getCurrentPlan() {
        return currentPlan;
    }

    public String getPlanExpireDate() {
        return planExpireDate;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getUserId() {
        return userId;
    }

    public List<PackagesItem> getPackages() {
        return packages;
    }
}
