/*
 * Holds the schedule answer as a text status and message plus a list of DepositScheduleDataItem,
 * one per instalment; the list is null if the answer has no data.
 */
package com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse;

import java.util.List;

/**
 * Answer of the deposit-schedule call: the account's instalments.
 */
public class DepositScheduleResponse {

    private String status;
    private String message;
    private List<DepositScheduleDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DepositScheduleDataItem> getData() {
        return data;
    }
}
