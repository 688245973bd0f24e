/*
 * Answer model listing services behind a status and a message, each service an action code with a
 * description. The getters only return what was received; there are no setters.
 */
package com.mitavel.mdabali.Activities.Cashback.Model;

import java.util.ArrayList;

/**
 * The services a history or cashback list can be filtered by.
 */
public class ServiceListResponse {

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
     * One service: its name and the action code that identifies it.
     */
    public static class Data {

        /**
         * actionCode identifies the service; description is its readable name.
         */
        private String actionCode;
        private String description;

        public String getActionCode() {
            return actionCode;
        }

        public String getDescription() {
            return description;
        }
    }
}
