/*
 * Holds product groups: an outer status and message, then Data groups that each list their
 * Products. Both nested levels implement Serializable, so a group and its products can be
 * serialized together.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the product-information call: a status, a message and the product groups.
 */
public class Fetch_Products_Model {

    private String status;
    private String message;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One product group: its id ("1" loan, "2" deposit, "3" remittance, "4" other services), its
     * name and products.
     */
    public static class Data implements Serializable {

        /**
         * The id is a String, so the group codes listed above are text, not numbers.
         */
        private String id;
        private String name;
        private ArrayList<Products> products;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Products> getProducts() {
            return products;
        }

        /**
         * One product: its name and attributes.
         */
        public static class Products implements Serializable {

            private String productName;
            /**
             * Elements are plain Object, so Java serialization of a Products object succeeds only
             * if every attribute is itself Serializable at run time.
             */
            private ArrayList<Object> productAttrs;

            public String getProductName() {
                return productName;
            }

            public ArrayList<Object> getProductAttrs() {
                return productAttrs;
            }
        }
    }
}
