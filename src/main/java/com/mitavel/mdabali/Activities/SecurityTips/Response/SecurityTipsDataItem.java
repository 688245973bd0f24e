/*
 * Read-only: the two private fields have getters but no setters, and each item arrives inside
 * SecurityTipsResponse's data list.
 */
package com.mitavel.mdabali.Activities.SecurityTips.Response;

/**
 * One security tip, in English and in Nepali.
 */
public class SecurityTipsDataItem {

    private String MESSAGETEXT;
    private String MESSAGETEXTNEP;

    public String getMESSAGETEXT() {
        return MESSAGETEXT;
    }

    public String getMESSAGETEXTNEP() {
        return MESSAGETEXTNEP;
    }
}
