/*
 * Serializable so it can ride in an Intent; any field added here must be serializable too, or
 * writing the extra fails.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;

/**
 * One WorldLink volume plan: its title and rate; passed on as an intent extra.
 */
public class Plans implements Serializable {

    private String title;
    private String rate;

    public String getTitle() {
        return title;
    }

    public String getRate() {
        return rate;
    }
}
