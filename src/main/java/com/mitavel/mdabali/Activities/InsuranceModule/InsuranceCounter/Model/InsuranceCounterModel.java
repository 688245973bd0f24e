/*
 * Holds the insurer list as unvalidated name and code pairs. An empty list or an answer without
 * data leaves getData() empty or null, so callers check it before iterating.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model;

import java.util.List;

/**
 * Answer of the insurance-counters call: the insurers a premium can be paid to.
 */
public class InsuranceCounterModel {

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
     * One insurer: its display name and its code.
     */
    public static class Data {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
