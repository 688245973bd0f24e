/*
 * Read-only holder for the dashboard-items reply: a status, a message and the item entries. No
 * constructor or setter here fills the fields, and getData hands back the stored list itself.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse;

import java.util.List;

/**
 * Answer of the dashboard-items call: the services this cooperative offers on the dashboard.
 */
public class DynamicDashboardResponse {

    private String status;
    private String message;
    private List<DynamicDashboardDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DynamicDashboardDataItem> getData() {
        return data;
    }
}
