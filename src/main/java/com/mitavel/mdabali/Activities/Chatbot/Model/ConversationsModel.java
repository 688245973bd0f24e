/*
 * Answer model of the customer's query threads. A single Data is passed whole as JSON to
 * ChatbotActivity, and each Data keeps the thread's id, type, text, branch code, last writer and
 * date.
 */
package com.mitavel.mdabali.Activities.Chatbot.Model;

import java.util.ArrayList;

/**
 * Answer of the customer-queries call: a status, a message and the customer's query threads.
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
     * One query thread: its id, type ("1" suggestion, "2" complaint, "3" question), text, branch
     * category, who wrote last (1 = the customer) and its date.
     */
    public static class Data {

        private String threadId;
        /**
         * The type is text, not a number: ChatbotActivity compares it with "1" and "2" and treats
         * anything else as a question.
         */
        private String messageType;
        private String messageText;
        private String branchCategoryCode;
        /**
         * Unlike the other fields, lastInitiator is an int, so a missing value reads as 0.
         */
        private int lastInitiator;
        private String threadMiti;

        public String getThreadId() {
            return threadId;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getMessageText() {
            return messageText;
        }

        public String getBranchCategoryCode() {
            return branchCategoryCode;
        }

        public int getLastInitiator() {
            return lastInitiator;
        }

        public String getThreadMiti() {
            return threadMiti;
        }
    }
}
