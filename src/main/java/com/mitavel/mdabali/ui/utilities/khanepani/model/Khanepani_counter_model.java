/*
 * Holds a status, a message and a list of Data entries, each with a name, a value, a provider and
 * a has_month flag stored as a String. Fields are public and also readable through getters.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.model;

import java.util.ArrayList;

public class Khanepani_counter_model {
    public String status;
    public String message;
    public ArrayList<Data> data;

    public Khanepani_counter_model() {
    }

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
     * Data is inner and non-static, so each instance needs an enclosing Khanepani_counter_model,
     * and it is not Serializable.
     */
    public class Data {
        public String name;
        public String value;
        public String provider;
        public String has_month;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getProvider() {
            return provider;
        }

        public String getHas_month() {
            return has_month;
        }
    }
}
