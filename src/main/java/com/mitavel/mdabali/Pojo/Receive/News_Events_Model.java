/*
 * Read-only holder for the news call's answer: status and message describe the outcome, and data
 * carries the items. There are no setters or constructor, so values arrive only through
 * reflection-based filling by field name, and renaming a field stops it being filled.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * The cooperative's news and events.
 */
public class News_Events_Model {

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
     * One news item; the image is Base64 text.
     */
    public static class Data {

        private String messageTitle;
        private String imageBase64;
        private String publishedDate;

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getImageBase64() {
            return imageBase64;
        }

        public String getPublishedDate() {
            return publishedDate;
        }
    }
}
