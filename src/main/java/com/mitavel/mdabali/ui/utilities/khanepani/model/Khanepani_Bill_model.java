/*
 * Holds a khanepani bill lookup result: a status, a message and a gateway id at the top level,
 * plus a nested Bills record with the customer, the meter and the amounts. Bills in turn holds a
 * list of Statements with a date, an amount and a description each. Every class only reads fields;
 * none has setters. All three types are Serializable, so a whole result can be passed on as one
 * object.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Khanepani_Bill_model implements Serializable {

    /**
     * These fields are package-private and have no setters, so only same-package code or
     * reflection can fill them. Until then each getter returns null.
     */
    String gateway_id;
    String message;
    String status;
    Bills bills;

    public Khanepani_Bill_model() {
    }

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public Bills getBills() {
        return bills;
    }

    /**
     * Bills is an inner, non-static class, so every instance holds a reference to an enclosing
     * Khanepani_Bill_model. Serializing a Bills object therefore writes that outer object too,
     * which works because the outer class is Serializable.
     */
    public class Bills implements Serializable{
        String resultCode;
        String resultDescription;
        String requestId;
        /**
         * Amounts such as amount, service_charge and total_dues are kept as Strings, so any
         * arithmetic needs parsing first.
         */
        String amount;
        String address;
        String meterNo;
        String zone;
        String ward;
        String service_charge;
        String total_dues;
        String customer_name;
        String customer_code;
        String type;

        String lastPaidMessage;
        ArrayList<Statements> statements;

        public Bills() {
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDescription() {
            return resultDescription;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getAmount() {
            return amount;
        }

        public String getAddress() {
            return address;
        }

        public String getMeterNo() {
            return meterNo;
        }

        public String getZone() {
            return zone;
        }

        public String getWard() {
            return ward;
        }

        public String getType() {
            return type;
        }

        public String getLastPaidMessage() {
            return lastPaidMessage;
        }

        /**
         * Returns the list object itself, or null if none was set, so callers must check before
         * iterating.
         */
        public ArrayList<Statements> getStatements() {
            return statements;
        }

        public String getTotal_dues() {
            return total_dues;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        /**
         * Statements is also inner and non-static, so each instance refers to its Bills, which in
         * turn refers to the outer result.
         */
        public class Statements implements Serializable {
            String date;
            String amt;
            String desc;

            public Statements() {
            }

            public String getDesc() {
                return desc;
            }

            public String getAmt() {
                return amt;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
