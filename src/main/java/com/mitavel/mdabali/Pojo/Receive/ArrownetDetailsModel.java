/*
 * Models the Arrownet lookup answer in three levels. The outer level holds status, message and
 * gateway_id. A Data object holds the customer's name, days remaining and current plan. A list of
 * ArrownetBills holds one entry per plan. Everything is text except Data's status.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

/**
 * Answer of the Arrownet customer lookup: the customer's current plan and the plans on offer.
 */
public class ArrownetDetailsModel {

    private String status;
    private String message;
    private String gateway_id;
    /**
     * Null unless set, so callers must check it before reading the customer or the plans.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public Data getData() {
        return data;
    }

    /**
     * The customer found; status is true when the provider knows the username.
     */
    public static class Data {

        /**
         * A boxed Boolean, so it can be null as well as true or false; unboxing a null in a
         * condition throws a NullPointerException.
         */
        private Boolean status;
        private String full_name;
        private String days_remaining;
        private String current_plan;
        /**
         * Both nested classes are static, so they can be created without an enclosing instance;
         * the list is null unless set.
         */
        private ArrayList<ArrownetBills> plan_details;

        public Boolean getStatus() {
            return status;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getDays_remaining() {
            return days_remaining;
        }

        public String getCurrent_plan() {
            return current_plan;
        }

        public ArrayList<ArrownetBills> getPlan_details() {
            return plan_details;
        }

        /**
         * One plan: its description, duration and amount.
         */
        public static class ArrownetBills {

            private String info;
            private String duration;
            private String amount;

            public String getInfo() {
                return info;
            }

            public String getDuration() {
                return duration;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
