package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * Answer of the deposit-statement call: a status ("true" on success), a message and the rows.
 */
public class DStatement {

    private String status;
    private String message;
    private List<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<data> getData() {
        return data;
    }

    /**
     * One row of a deposit statement.
     */
    public static class data {
    }
}
