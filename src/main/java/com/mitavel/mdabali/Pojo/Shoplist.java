/*
 * Read-only answer of the shop-list call; each Data entry describes one shop, and every value, ids
 * included, is kept as text.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the merchant shop-list call: a status, a message and the shops.
 */
public class Shoplist {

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
     * One shop: its id, type, account and holder, name, address and description (HTML).
     */
    public static class Data {

        /**
         * Ids are Strings, so comparing two shops needs equals rather than ==.
         */
        private String shop_id;
        private String shop_type_id;
        /**
         * Account number and holder name are kept as text exactly as received, so any leading
         * zeros in the number survive.
         */
        private String shop_account_num;
        private String shop_account_holdername;
        private String shop_name;
        private String shop_address;
        /**
         * Only the raw HTML text is kept here; rendering it is left to whatever displays the shop.
         */
        private String shop_description;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_type_id() {
            return shop_type_id;
        }

        public String getShop_account_num() {
            return shop_account_num;
        }

        public String getShop_account_holdername() {
            return shop_account_holdername;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_description() {
            return shop_description;
        }
    }
}
