/*
 * Read-only answer of the Vianet calls: the top level carries status, message and gateway_id,
 * while data holds the customer and the list of VainetBills.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

/**
 * Answer of the Vianet customer lookup and payment: a status, a message, the gateway id and the
 * customer's data with the bills that can be paid.
 */
public class VianetResponse {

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
     * The customer found by the lookup; status is true when the provider knows the username.
     */
    public static class Data {

        /**
         * A boxed Boolean, so it is null when the answer omits it, and unboxing it in an if would
         * then throw NullPointerException.
         */
        private Boolean status;
        /**
         * Holds the same Serializable VainetBills objects that are later passed on to the payment
         * screen.
         */
        private ArrayList<VainetBills> bills;
        private String customer_name;
        private String session_id;
        private String customer_id;

        public Boolean getStatus() {
            return status;
        }

        public ArrayList<VainetBills> getBills() {
            return bills;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }
    }
}
