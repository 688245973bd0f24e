/*
 * The outer status and message describe the call, while each Data item has its own message field
 * holding the text to show; all values are plain text with getters only.
 */
package com.mitavel.mdabali.Activities.LoginMessage;

import java.util.ArrayList;

/**
 * Messages shown to the customer after login.
 */
public class LoginMessageResponse {

    private String status;
    private String message;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One login message: its id, text and an optional image (base64, empty when none).
     */
    public static class Data {

        private String messageId;
        private String message;
        /**
         * An empty string means no image, so check for emptiness as well as null before decoding.
         */
        private String imageBase64;

        public String getMessageId() {
            return messageId;
        }

        public String getMessage() {
            return message;
        }

        public String getImageBase64() {
            return imageBase64;
        }
    }
}
