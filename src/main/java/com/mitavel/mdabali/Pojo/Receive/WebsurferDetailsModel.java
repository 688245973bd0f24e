/*
 * Read-only answer of the Websurfer lookup: status, message and gateway_id sit at the top, and
 * data holds the customer's details, both plan dates and the plans on offer.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

/**
 * Answer of the Websurfer customer lookup: the customer's current plan and the plans on offer.
 */
public class WebsurferDetailsModel {

    private String status;
    private String message;
    private String gateway_id;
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
     * The customer, the session of the lookup and the plans that can be bought.
     */
    public static class Data {

        private String customer_name;
        private String customer_id;
        private String session_id;
        private String current_plan;
        /**
         * Both dates are kept as text; nothing here parses or compares them.
         */
        private String new_plan_start_date;
        private String current_plan_expire_date;
        /**
         * Each element is a WebsurferPlans; the field has no initializer, so an answer without it
         * leaves this null rather than empty.
         */
        private ArrayList<WebsurferPlans> available_plans;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getCurrent_plan() {
            return current_plan;
        }

        public String getNew_plan_start_date() {
            return new_plan_start_date;
        }

        public String getCurrent_plan_expire_date() {
            return current_plan_expire_date;
        }

        public ArrayList<WebsurferPlans> getAvailable_plans() {
            return available_plans;
        }

        /**
         * One plan: its name (bouquet), code and price.
         */
        public static class WebsurferPlans {

            /**
             * The field is spelled bouque and its getter keeps that spelling; since filling goes
             * by field name, renaming it would stop it being filled.
             */
            private String bouque;
            private String code;
            /**
             * price is text, so comparing or summing plans needs parsing first.
             */
            private String price;

            public String getBouque() {
                return bouque;
            }

            public String getCode() {
                return code;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
