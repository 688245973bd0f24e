/*
 * Holds one immutable label and value pair; both strings are set once by the constructor and
 * returned as they are, null included.
 */
package com.mitavel.mdabali.Utils.Slip.Model;

/**
 * One line of a transaction slip: a label and its value.
 */
public class BaseSlipModel {

    private final String key;
    private final String value;

    public BaseSlipModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
