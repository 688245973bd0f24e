/*
 * Adds the list of rates to the status and message that it inherits from MessageAndStatus rather
 * than declaring them again.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the forex call: the status and message of every answer, and the day's rates.
 */
public class ForexResponse extends MessageAndStatus {

    private List<Forex> data;

    public List<Forex> getData() {
        return data;
    }
}
