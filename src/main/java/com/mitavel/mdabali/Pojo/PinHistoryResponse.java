/*
 * Adds the PIN list to the inherited status and message; getData returns null when no list was
 * set.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the PIN-history call: the status and message of every answer, and the PINs.
 */
public class PinHistoryResponse extends MessageAndStatus {

    private List<PinHistory> data;

    public List<PinHistory> getData() {
        return data;
    }
}
