/*
 * Holds the notification history: status and message as text, plus a list of nested notiflist
 * entries.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the notification-history call: a status, a message and the notifications.
 */
public class NotificationResponse {

    private String status;
    private String message;
    /**
     * The field and its element type share the name notiflist; Java keeps them apart because one
     * is a type and the other a variable.
     */
    private List<notiflist> notiflist;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<notiflist> getNotiflist() {
        return notiflist;
    }

    /**
     * One notification: when it was sent, to which number, and its text.
     */
    public static class notiflist {

        /**
         * The upper-case field names are kept as they stand; each is a String, including the
         * timestamp, which is not parsed here.
         */
        private String SMSTIMESTAMP;
        private String SMSTO;
        private String SMSTEXT;

        public String getSMSTIMESTAMP() {
            return SMSTIMESTAMP;
        }

        public String getSMSTO() {
            return SMSTO;
        }

        public String getSMSTEXT() {
            return SMSTEXT;
        }
    }
}
