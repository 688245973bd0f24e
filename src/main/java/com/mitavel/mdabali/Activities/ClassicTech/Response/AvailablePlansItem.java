/*
 * Model of one plan. Its toString feeds the plan spinner: package Basic with duration 3 reads
 * "Basic - 3 month".
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One ClassicTech plan: the package, its duration in months and its amount. toString is what the
 * plan spinner shows.
 */
public class AvailablePlansItem {

    /**
     * package is a Java keyword, so the JSON key is mapped onto jsonMemberPackage.
     */
    @SerializedName("package")
    private String jsonMemberPackage;
    private String duration;
    private int amount;

    public String getJsonMemberPackage() {
        return jsonMemberPackage;
    }

    public String getDuration() {
        return duration;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return jsonMemberPackage + " - " + duration + " month";
    }
}
