package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

/**
 * Answer of the older deposit-statement call: the statement rows.
 */
public class DStatement {

    private String status;
    private String message;
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    /**
     * One row of a deposit statement.
     */
    public static class data {
    }
}
