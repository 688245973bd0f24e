/*
 * Holds loan products with a text status. Only the nested data implements Serializable, and the
 * ArrayList holding it does too, so the list can be serialized into an extra.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cooperative's loan products; status is "true" on success.
 */
public class LoanProductList {

    private String status;
    private String message;
    /**
     * Null when no list was set, so callers must check it before iterating.
     */
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    /**
     * One loan product, passed on to the loan detail screen in a list extra.
     */
    public static class data implements Serializable {
        private String productName;

        public String getProductName() {
            return productName;
        }
    }
}
