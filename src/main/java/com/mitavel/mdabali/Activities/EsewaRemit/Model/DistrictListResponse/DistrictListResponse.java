/*
 * Parsed district-list answer with status, message and the district items; no code here assigns
 * the fields, and getData() hands back the list itself, not a copy.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse;

import java.util.List;

/**
 * Answer of the district-list call: the payout districts of a remittance.
 */
public class DistrictListResponse {

    private String status;
    private String message;
    private List<DistrictListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DistrictListDataItem> getData() {
        return data;
    }
}
