/*
 * Read-only package entry with a numeric id and a double price, unlike the String price of
 * MeroTvModel's packages.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse;

/**
 * One Mero TV package: name, id and price.
 */
public class MeroTvUserPackageListItem {

    private String name;
    private int id;
    private double price;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }
}
