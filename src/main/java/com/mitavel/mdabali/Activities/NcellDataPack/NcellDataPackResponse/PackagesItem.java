/*
 * One package from the package-list reply, readable only through getters.
 */
package com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse;

/**
 * One Ncell package: its type ("Data" or "Voice"), name, descriptions, total price, image and the
 * code sent when buying it.
 */
public class PackagesItem {

    /**
     * Kept as the raw string; nothing here checks its value.
     */
    private String type;
    private String name;
    private String shortDescription;
    private String description;
    /**
     * A primitive double, so an absent price reads as 0.0.
     */
    private double priceTotal;
    /**
     * The image path is a raw string; nothing here resolves or checks it.
     */
    private String imagePath;
    private String code;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCode() {
        return code;
    }
}
