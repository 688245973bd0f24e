/*
 * Read by SchoolPaymentActivity: getData is used only when getStatus equals "success"; otherwise
 * getMessage is shown as the error.
 */
package com.mitavel.mdabali.Activities.SchoolPayment.Model;

import java.util.List;

/**
 * Answer of the school list: a status ("success" or not), a message to show, and the schools.
 */
public class SchoolListResponse {

    private String status;
    private String message;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }
}
