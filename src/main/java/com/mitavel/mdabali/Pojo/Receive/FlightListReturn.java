/*
 * Carries one flight search result: the outer status, message and log_id, then a Data holding
 * booking_id, gateway_id and the outbound and inbound flight lists. Every level implements
 * Serializable and the lists are ArrayLists, so the whole result can be serialized as one object
 * graph. Inbound adds nothing to Outbound, so both lists hold the same flight shape and one code
 * path can read either.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the flight search: its status and message, the search's log id and the flights found.
 */
public class FlightListReturn implements Serializable {

    private String status;
    private String message;
    private String log_id;
    /**
     * Null unless set; the booking and gateway ids the booking continues with are held inside it,
     * not at this level.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getLog_id() {
        return log_id;
    }

    public Data getData() {
        return data;
    }

    /**
     * The flights found (outbound, and inbound on a return search), with the booking and gateway ids the booking continues with.
     */
    public static class Data implements Serializable {

        private String booking_id;
        private String gateway_id;
        private ArrayList<Outbound> outbound;
        /**
         * Filled only on a return search, as the comment above notes, so callers must handle a
         * null or empty list on a one-way search.
         */
        private ArrayList<Inbound> inbound;

        public String getBooking_id() {
            return booking_id;
        }

        public String getGateway_id() {
            return gateway_id;
        }

        public ArrayList<Outbound> getOutbound() {
            return outbound;
        }

        public ArrayList<Inbound> getInbound() {
            return inbound;
        }

        /**
         * One departing flight: airline, flight, times ("HH:mm"), fares (as text), baggage allowance and
         * whether it is refundable.
         */
        public static class Outbound implements Serializable {

            private String flight_id;
            private String airline_name;
            private String airline_logo;
            private String flight_no;
            private String flight_class_code;
            /**
             * The "HH:mm" times are zero-padded text, so comparing them as strings gives the same
             * order as comparing the times: "09:45" sorts before "13:10" either way.
             */
            private String departure_time;
            private String arrival_time;
            /**
             * Fares, surcharge and tax are text, so any sum needs parsing first; fare_total is
             * read as sent and is not computed from the others here.
             */
            private String adult_fare;
            private String child_fare;
            private String fuel_surcharge;
            private String tax;
            private String fare_total;
            private String free_baggage;
            /**
             * A primitive boolean, so a missing value reads as false, which means not refundable.
             */
            private boolean refundable;

            public String getFlight_id() {
                return flight_id;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public String getAirline_logo() {
                return airline_logo;
            }

            public String getFlight_no() {
                return flight_no;
            }

            public String getFlight_class_code() {
                return flight_class_code;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getAdult_fare() {
                return adult_fare;
            }

            public String getChild_fare() {
                return child_fare;
            }

            public String getFuel_surcharge() {
                return fuel_surcharge;
            }

            public String getTax() {
                return tax;
            }

            public String getFare_total() {
                return fare_total;
            }

            public String getFree_baggage() {
                return free_baggage;
            }

            public boolean isRefundable() {
                return refundable;
            }
        }

        /**
         * One returning flight, with the members of a departing one.
         */
        public static class Inbound extends Outbound {
        }
    }
}
