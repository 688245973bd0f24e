/*
 * Holds the booking list; each Data entry keeps its upper-case field names as they stand, and none
 * of these types is Serializable.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * The customer's flight bookings.
 */
public class MyBookingsModel {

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
     * One booking; the amount is a numeric string.
     */
    public static class Data {

        private String FLIGHT_FROM;
        private String FLIGHT_TO;
        /**
         * The flight date is kept as text and is not parsed here.
         */
        private String FLIGHT_DATE;
        /**
         * A numeric string, per the class comment, so "4500" must be parsed before summing;
         * parsing non-numeric text throws NumberFormatException.
         */
        private String PAYMENT_AMT;
        private String RESPONSE_ID;

        public String getFLIGHT_FROM() {
            return FLIGHT_FROM;
        }

        public String getFLIGHT_TO() {
            return FLIGHT_TO;
        }

        public String getFLIGHT_DATE() {
            return FLIGHT_DATE;
        }

        public String getPAYMENT_AMT() {
            return PAYMENT_AMT;
        }

        public String getRESPONSE_ID() {
            return RESPONSE_ID;
        }
    }
}
