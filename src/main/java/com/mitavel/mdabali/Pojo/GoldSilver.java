/*
 * Holds one item's name and price as text; each getter returns null unless the fields are set
 * reflectively.
 */
package com.mitavel.mdabali.Pojo;

/**
 * One gold or silver price: the item's name and its price text.
 */
public class GoldSilver {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
