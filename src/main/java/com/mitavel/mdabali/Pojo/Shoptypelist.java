/*
 * Read-only holder whose status and message report the outcome and whose data lists the types.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the merchant shop-types call: a status, a message and the shop types.
 */
public class Shoptypelist {

    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One shop type: its id and name.
     */
    public static class Data {

        /**
         * The upper-case field names fix the getter names getID and getNAME, and filling goes by
         * these exact names.
         */
        private String ID;
        private String NAME;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
