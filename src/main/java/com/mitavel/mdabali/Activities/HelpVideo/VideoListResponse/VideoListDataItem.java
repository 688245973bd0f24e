/*
 * Gson model for one help-video entry. Gson fills the private fields from the JSON keys named in
 * each SerializedName, and the getters only read them back, since the class has no setters or
 * constructor logic.
 */
package com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse;

import com.google.gson.annotations.SerializedName;

public class VideoListDataItem{

	@SerializedName("video_url")
	private String videoUrl;

	@SerializedName("video_title")
	private String videoTitle;

	@SerializedName("video_title_np")
	private String videoTitleNp;

	/**
	 * Length is kept as the raw string from the JSON and is not parsed into a number.
	 */
	@SerializedName("video_length")
	private String videoLength;

	@SerializedName("id")
	private String id;

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public String getVideoLength() {
		return videoLength;
	}

	public String getId() {
		return id;
	}

	public String getVideoTitleNp() {
		return videoTitleNp;
	}

	@Override
 	public String toString(){
		return 
			"VideoListDataItem{" + 
			"video_url = '" + videoUrl + '\'' + 
			",video_title = '" + videoTitle + '\'' + 
			",video_length = '" + videoLength + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
