/*
 * Plain holder of a video-list answer: status, message and the video items, exposed only through
 * getters and never set in this class.
 */
package com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse;

import java.util.List;

/**
 * The help videos; status is "success" on success.
 */
public class VideoListResponse {

    private String status;
    private String message;
    private List<VideoListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListDataItem> getData() {
        return data;
    }
}
