/*
 * Holds the merchant list. The outer class and each data entry implement Serializable and the list
 * is an ArrayList, so the whole answer can be serialized in one piece.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the cashless-merchant list call: a status, a message and the merchants.
 */
public class MerchantShpppingList implements Serializable {

    private String status;
    private String message;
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
     * One merchant shop: id, name, address, contact number, description, image URL, account number
     * and location (latitude and longitude as text).
     */
    public static class data implements Serializable {

        /**
         * Every field is a String, including shop_id and shop_account_num, so leading zeros
         * survive and nothing is validated here.
         */
        private String shop_id;
        private String shop_name;
        private String shop_address;
        private String contact;
        private String shop_description;
        /**
         * An image URL kept as text; nothing here checks its form.
         */
        private String shop_image;
        private String shop_account_num;
        /**
         * Latitude and longitude are text and must be parsed before use as a location: "27.7"
         * becomes 27.7 only after Double.parseDouble, which throws NumberFormatException on empty
         * text.
         */
        private String shop_latitude;
        private String shop_longitude;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getContact() {
            return contact;
        }

        public String getShop_description() {
            return shop_description;
        }

        public String getShop_image() {
            return shop_image;
        }

        public String getShop_account_num() {
            return shop_account_num;
        }

        public String getShop_latitude() {
            return shop_latitude;
        }

        public String getShop_longitude() {
            return shop_longitude;
        }
    }
}
