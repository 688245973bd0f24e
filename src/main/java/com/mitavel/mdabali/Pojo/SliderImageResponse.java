/*
 * Holds the slider's numeric status code and its list of DataItem entries.
 */
package com.mitavel.mdabali.Pojo;

import java.util.List;

/**
 * Answer of the landing screen's slider call; statusCode 0 means success.
 */
public class SliderImageResponse {

    /**
     * An int, so when the answer omits it the field stays 0, the success value.
     */
    private int statusCode;
    private List<DataItem> data;

    public int getStatusCode() {
        return statusCode;
    }

    public List<DataItem> getData() {
        return data;
    }
}
