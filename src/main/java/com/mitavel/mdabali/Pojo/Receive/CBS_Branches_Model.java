package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * The cooperative's branches from the core banking system.
 */
public class CBS_Branches_Model {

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
     * One branch; an absent value is sent as an empty string.
     */
    public static class Data {

        private String brName;
        private String districtName;
        private String wardNo;
        private String vdcMunType;
        private String vdcMunName;
        private String emailAddress;
        private String phoneNo;

        public String getBrName() {
            return brName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getWardNo() {
            return wardNo;
        }

        public String getVdcMunType() {
            return vdcMunType;
        }

        public String getVdcMunName() {
            return vdcMunName;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
