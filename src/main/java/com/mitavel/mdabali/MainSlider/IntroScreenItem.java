/*
 * Two constructors fill either the resource ids or the URLs, never both; the unused pair stays 0
 * or null.
 */
package com.mitavel.mdabali.MainSlider;

/**
 * One slide of the landing screen: a title with an icon and an image, either built-in drawables
 * or the URLs the server gives.
 */
public class IntroScreenItem {

    private final String title;
    private int iconResource;
    private int imageResource;
    private String iconUrl;
    private String imageUrl;

    /**
     * Leaves both URLs null, which is what makes the slider adapter use these resource ids.
     */
    public IntroScreenItem(String title, int iconResource, int imageResource) {
        this.title = title;
        this.iconResource = iconResource;
        this.imageResource = imageResource;
    }

    /**
     * The resource ids stay 0; the adapter uses them only when the matching URL is null.
     */
    public IntroScreenItem(String title, String iconUrl, String imageUrl) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
