/*
 * Holds a parsed feedback-list response: a status, a message and a list of Data entries, each with
 * a transaction id, text, type, date and a list of Screenshots that describe attached documents by
 * id, file extension and MIME type. Only getters are exposed, and nothing in these classes sets a
 * field.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.model;

import java.util.ArrayList;

public class FetchFeedbackResponse {

    private String status;
    private String message;
    /**
     * Package-private, unlike status and message. It stays null until something assigns it.
     */
    ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this response.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing FetchFeedbackResponse.
     */
    public class Data {
        private String TRAN_ID;
        private String FEEDBACK_TEXT;
        private String FEEDBACK_TYPE;
        private String TRAN_DATE;
        ArrayList<Screenshots> screenshots;

        public String getTRAN_ID() {
            return TRAN_ID;
        }

        public String getFEEDBACK_TEXT() {
            return FEEDBACK_TEXT;
        }

        public String getFEEDBACK_TYPE() {
            return FEEDBACK_TYPE;
        }

        public String getTRAN_DATE() {
            return TRAN_DATE;
        }

        /**
         * Returns the stored list, or null if it was never set.
         */
        public ArrayList<Screenshots> getScreenshots() {
            return screenshots;
        }

        public class Screenshots {
            private String DOC_GUID;

            private String FILE_EXTENSION;

            private String MIME_TYPE;

            public String getDOC_GUID() {
                return DOC_GUID;
            }

            public String getFILE_EXTENSION() {
                return FILE_EXTENSION;
            }

            public String getMIME_TYPE() {
                return MIME_TYPE;
            }
        }
    }
}
