/*
 * Gson model for one page of ICT news as returned by the server, holding the items, the total page
 * count and the status fields the activity checks.
 */
package com.mitavel.mdabali.Activities.ICTNews.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ICTNewsResponse {

    @SerializedName("data")
    private List<ICTNewsDataItem> data;

    @SerializedName("message")
    private String message;

    /**
     * If the key is missing from the JSON, this primitive stays 0; the activity's counter then
     * ends in "/0" and both paging buttons stay invisible.
     */
    @SerializedName("number_of_page")
    private int numberOfPage;

    /**
     * The activity accepts only the exact string "success" as a good reply and shows message
     * otherwise.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ICTNewsDataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getNumberOfPage() {
        return numberOfPage;
    }

    @Override
    public String toString() {
        return "ICTNewsResponse{" +
                "statusCode=" + statusCode +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", numberOfPage=" + numberOfPage +
                ", status='" + status + '\'' +
                '}';
    }
}
