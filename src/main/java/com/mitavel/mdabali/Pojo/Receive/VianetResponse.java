package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

/**
 * The answer of a Vianet customer look-up or payment.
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
     * The customer's bills.
     */
    public static class Data {

        private Boolean status;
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
