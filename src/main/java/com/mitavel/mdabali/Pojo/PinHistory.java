/*
 * Holds one PIN as text; getPinno returns null unless the field is set.
 */
package com.mitavel.mdabali.Pojo;

/**
 * One PIN the customer was issued.
 */
public class PinHistory {

    private String pinno;

    public String getPinno() {
        return pinno;
    }
}
