package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The flight search answer: the outbound flights with the booking and gateway ids, and the
 * log id carried into the booking request. Serializable, as it travels between screens.
 */
public class FlightListReturn implements Serializable {

    private String log_id;
    private Data data;

    public String getLog_id() {
        return log_id;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private ArrayList<Outbound> outbound;
        private String booking_id;
        private String gateway_id;

        public ArrayList<Outbound> getOutbound() {
            return outbound;
        }

        public String getBooking_id() {
            return booking_id;
        }

        public String getGateway_id() {
            return gateway_id;
        }

        /**
         * One outbound flight; fares and times are strings ("HH:mm" times).
         */
        public static class Outbound implements Serializable {

            private String fare_total;
            private String flight_id;
            private String departure_time;
            private String arrival_time;
            private String airline_logo;
            private String airline_name;
            private String flight_no;
            private String flight_class_code;
            private String adult_fare;
            private String child_fare;
            private String fuel_surcharge;
            private String tax;
            private String free_baggage;
            private boolean refundable;

            public String getFare_total() {
                return fare_total;
            }

            public String getFlight_id() {
                return flight_id;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getAirline_logo() {
                return airline_logo;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public String getFlight_no() {
                return flight_no;
            }

            public String getFlight_class_code() {
                return flight_class_code;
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

            public String getFree_baggage() {
                return free_baggage;
            }

            public boolean isRefundable() {
                return refundable;
            }
        }

        /**
         * One return flight, with the same fields as an outbound one.
         */
        public static class Inbound implements Serializable {

            private String fare_total;
            private String flight_id;
            private String departure_time;
            private String arrival_time;
            private String airline_logo;
            private String airline_name;
            private String flight_no;
            private String flight_class_code;
            private String adult_fare;
            private String child_fare;
            private String fuel_surcharge;
            private String tax;
            private String free_baggage;
            private boolean refundable;

            public String getFare_total() {
                return fare_total;
            }

            public String getFlight_id() {
                return flight_id;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getAirline_logo() {
                return airline_logo;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public String getFlight_no() {
                return flight_no;
            }

            public String getFlight_class_code() {
                return flight_class_code;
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

            public String getFree_baggage() {
                return free_baggage;
            }

            public boolean isRefundable() {
                return refundable;
            }
        }
    }
}
