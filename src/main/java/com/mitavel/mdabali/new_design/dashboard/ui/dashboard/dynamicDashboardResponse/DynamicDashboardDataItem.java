/*
 * Holds one dashboard entry as parsed by Gson; each field is filled from the JSON key named in its
 * SerializedName. No setters exist, so the values stay as read or as passed to the constructor.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse;

import com.google.gson.annotations.SerializedName;

public class DynamicDashboardDataItem {
    /**
     * Read from the JSON key name_np rather than from the field name.
     */
    @SerializedName("name_np")
    private String nameNp;

    @SerializedName("name")
    private String name;

    @SerializedName("logo")
    private String logo;

    @SerializedName("type")
    private String type;

    /**
     * DashboardIconAdapter chooses a row's title, icon and action from this value alone, by exact
     * match against strings such as fund-transfer.
     */
    @SerializedName("key")
    private String key;

    public DynamicDashboardDataItem(String nameNp, String name, String logo, String type, String key) {
        this.nameNp = nameNp;
        this.name = name;
        this.logo = logo;
        this.type = type;
        this.key = key;
    }

    public String getNameNp() {
        return nameNp;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    /**
     * Labels each field with its JSON key; a null field prints as the text null.
     */
    @Override
    public String toString() {
        return
                "DynamicDashboardDataItem{" +
                        "name_np = '" + nameNp + '\'' +
                        ",name = '" + name + '\'' +
                        ",logo = '" + logo + '\'' +
                        ",type = '" + type + '\'' +
                        ",key = '" + key + '\'' +
                        "}";
    }
}
