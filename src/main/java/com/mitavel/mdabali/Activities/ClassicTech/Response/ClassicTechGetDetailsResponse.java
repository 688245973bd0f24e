/*
 * Answer model of a ClassicTech customer lookup. The top level holds status, message and
 * gatewayId, and Data holds the customer's name and address, the lookup's sessionId and the list
 * of plans on offer.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response;

import java.util.List;

/**
 * Answer of the ClassicTech customer lookup: status, message, the gateway id and the customer
 * with the plans on offer.
 */
public class ClassicTechGetDetailsResponse {

    private String status;
    private String message;
    /**
     * gatewayId sits beside data, not inside it.
     */
    private String gatewayId;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Data getData() {
        return data;
    }

    /**
     * The customer, the lookup's session and the plans that can be bought.
     */
    public static class Data {

        private String name;
        private String address;
        private String sessionId;
        /**
         * Each plan's toString is its spinner label, and each plan carries its own amount as an
         * int.
         */
        private List<AvailablePlansItem> availablePlans;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getSessionId() {
            return sessionId;
        }

        public List<AvailablePlansItem> getAvailablePlans() {
            return availablePlans;
        }
    }
}
