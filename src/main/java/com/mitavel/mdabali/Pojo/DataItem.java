/*
 * Getters only, and nothing here assigns the four fields, so each starts null; text and textNep
 * are two versions of one caption.
 */
package com.mitavel.mdabali.Pojo;

/**
 * One slide of the landing screen: its text in English and Nepali, and the URLs of its icon and
 * image.
 */
public class DataItem {

    private String text;
    private String textNep;
    private String icon;
    private String image;

    public String getText() {
        return text;
    }

    public String getTextNep() {
        return textNep;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }
}
