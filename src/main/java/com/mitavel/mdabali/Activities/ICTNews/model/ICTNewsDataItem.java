/*
 * Gson model for one news item. Fields are filled from the JSON keys in each SerializedName and
 * only read back through getters, and any key missing from the JSON leaves its field null. The
 * adapter shows title, date and img in the list and passes them, with paragraph and link, on to
 * the details screen.
 */
package com.mitavel.mdabali.Activities.ICTNews.model;

import com.google.gson.annotations.SerializedName;

public class ICTNewsDataItem {

    @SerializedName("date")
    private String date;

    @SerializedName("paragraph")
    private String paragraph;

    /**
     * Image URL that Glide loads; a null value shows the fallback image.
     */
    @SerializedName("img")
    private String img;

    @SerializedName("link")
    private String link;

    @SerializedName("title")
    private String title;

    @SerializedName("readmore")
    private String readmore;

    public String getDate() {
        return date;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getReadmore() {
        return readmore;
    }

    @Override
    public String toString() {
        return
                "ICTNewsDataItem{" +
                        "date = '" + date + '\'' +
                        ",paragraph = '" + paragraph + '\'' +
                        ",img = '" + img + '\'' +
                        ",link = '" + link + '\'' +
                        ",title = '" + title + '\'' +
                        ",readmore = '" + readmore + '\'' +
                        "}";
    }
}
