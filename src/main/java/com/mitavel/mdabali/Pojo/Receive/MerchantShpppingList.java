package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cooperative's cashless merchants; status is "success" on success.
 */
public class MerchantShpppingList {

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
     * One merchant shop; coordinates are strings.
     */
    public static class data implements Serializable {

        private String shop_id;
        private String shop_name;
        private String shop_address;
        private String contact;
        private String shop_account_num;
        private String shop_account_holdername;
        private String shop_description;
        private String shop_image;
        private String shop_latitude;
        private String shop_longitude;
        private String shop_type_id;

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

        public String getShop_account_num() {
            return shop_account_num;
        }

        public String getShop_account_holdername() {
            return shop_account_holdername;
        }

        public String getShop_description() {
            return shop_description;
        }

        public String getShop_image() {
            return shop_image;
        }

        public String getShop_latitude() {
            return shop_latitude;
        }

        public String getShop_longitude() {
            return shop_longitude;
        }

        public String getShop_type_id() {
            return shop_type_id;
        }
    }
}
