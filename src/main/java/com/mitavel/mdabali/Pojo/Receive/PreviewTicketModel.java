/*
 * Read-only answer of the ticket-preview call: status and message give the outcome, and data holds
 * ticket_url, the address to open for the ticket.
 */
package com.mitavel.mdabali.Pojo.Receive;

/**
 * Where a booked ticket can be viewed.
 */
public class PreviewTicketModel {

    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String ticket_url;

        public String getTicket_url() {
            return ticket_url;
        }
    }
}
