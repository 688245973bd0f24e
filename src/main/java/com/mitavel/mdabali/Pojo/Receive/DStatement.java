package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * A deposit statement; status is "true" on success.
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
     * One statement row.
     */
    public static class data {
    }
}
