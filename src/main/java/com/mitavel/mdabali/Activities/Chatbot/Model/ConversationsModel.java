package com.mitavel.mdabali.Activities.Chatbot.Model;

import java.util.ArrayList;

/**
 * The customer's suggestion and query threads; status is "success" on success.
 */
public class ConversationsModel {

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
     * One thread; lastInitiator is 1 when the customer wrote last.
     */
    public static class Data {

        private String threadId;
        private String branchCategoryCode;
        private String messageType;
        private int lastInitiator;
        private String messageText;
        private String threadMiti;

        public String getThreadId() {
            return threadId;
        }

        public String getBranchCategoryCode() {
            return branchCategoryCode;
        }

        public String getMessageType() {
            return messageType;
        }

        public int getLastInitiator() {
            return lastInitiator;
        }

        public String getMessageText() {
            return messageText;
        }

        public String getThreadMiti() {
            return threadMiti;
        }
    }
}
