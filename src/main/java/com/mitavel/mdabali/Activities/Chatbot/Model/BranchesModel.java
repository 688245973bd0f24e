/*
 * Answer model of branch categories behind the usual status and message. Each Data gives a
 * branch's display name and the code that identifies it.
 */
package com.mitavel.mdabali.Activities.Chatbot.Model;

import java.util.ArrayList;

/**
 * Answer of the branch-categories call: a status, a message and the branches a query can go to.
 */
public class BranchesModel {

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
     * One branch: its name and its code.
     */
    public static class Data {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        /**
         * The code identifies the branch; the name is only its label.
         */
        public String getCode() {
            return code;
        }
    }
}
