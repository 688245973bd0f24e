package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * The customer's notification history; status is "success" on success.
 */
public class NotificationResponse {

    private String status;
    private String message;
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
     * One notification message.
     */
    public static class notiflist {

        private String SMSTO;
        private String SMSTEXT;
        private String SMSTIMESTAMP;

        public String getSMSTO() {
            return SMSTO;
        }

        public String getSMSTEXT() {
            return SMSTEXT;
        }

        public String getSMSTIMESTAMP() {
            return SMSTIMESTAMP;
        }
    }
}
