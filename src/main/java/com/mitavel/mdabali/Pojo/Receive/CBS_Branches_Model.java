/*
 * Holds the branch list: an outer status and message, and one Data per branch with its address and
 * contact fields, all kept as text.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * Answer of the branch-information call: a status, a message and the branches.
 */
public class CBS_Branches_Model {

    private String status;
    private String message;
    /**
     * Data is a static nested class, so its instances need no outer object; the list is null if
     * none was set.
     */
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
     * One branch: its name, district, municipality or VDC (name and type), ward, e-mail and phone;
     * missing values come as empty text.
     */
    public static class Data {

        /**
         * Every field is a String, including wardNo, so a ward number is not parsed and may be
         * empty text, as the class comment notes.
         */
        private String brName;
        private String districtName;
        private String vdcMunName;
        private String vdcMunType;
        private String wardNo;
        private String emailAddress;
        private String phoneNo;

        public String getBrName() {
            return brName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getVdcMunName() {
            return vdcMunName;
        }

        public String getVdcMunType() {
            return vdcMunType;
        }

        public String getWardNo() {
            return wardNo;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
