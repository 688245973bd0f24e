/*
 * Read-only answer of the counter-list call, holding a status, a message and the list of counters.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * The NEA online payment counters.
 */
public class OnlineCounterList {

    private String status;
    private String message;
    /**
     * The element type is the nested class counterlist, which shares this field's name; Java keeps
     * type and field names apart, so both meanings stay valid.
     */
    private List<counterlist> counterlist;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<counterlist> getCounterlist() {
        return counterlist;
    }

    /**
     * One counter, by name, with its office code.
     */
    public static class counterlist {

        private String name;
        private String office_code;

        public String getName() {
            return name;
        }

        public String getOffice_code() {
            return office_code;
        }
    }
}
