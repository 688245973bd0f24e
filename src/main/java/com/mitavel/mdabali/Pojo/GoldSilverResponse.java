/*
 * Adds the price list to the status and message inherited from MessageAndStatus; getData returns
 * null when no list was set.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the gold and silver call: the status and message of every answer, and the prices.
 */
public class GoldSilverResponse extends MessageAndStatus {

    private List<GoldSilver> data;

    public List<GoldSilver> getData() {
        return data;
    }
}
