/*
 * Read-only package entry in which price is a double and days an int.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyInternetGetDetailsResponse;

/**
 * One package on offer: its code, price and days. toString is what the plan spinner shows.
 */
public class PackagesItem {

    private String code;
    private double price;
    private int days;

    public String getCode() {
        return code;
    }

    public double getPrice() {
        return price;
    }

    public int getDays() {
        return days;
    }

    /**
     * Returns only the code, so price and days never appear in a spinner row.
     */
    @Override
    public String toString() {
        return code;
    }
}
