/*
 * One upcoming meeting, with date, place and time kept as unparsed strings that Gson fills from
 * the MeetingDate, MeetingPlace and MeetingTime keys; setters store values unchecked.
 */
package com.mitavel.mdabali.Activities.CentreMeeting.Model;

import com.google.gson.annotations.SerializedName;

public class NextMeetingsItem{

	@SerializedName("MeetingDate")
	private String meetingDate;

	@SerializedName("MeetingPlace")
	private String meetingPlace;

	@SerializedName("MeetingTime")
	private String meetingTime;

	public void setMeetingDate(String meetingDate){
		this.meetingDate = meetingDate;
	}

	public String getMeetingDate(){
		return meetingDate;
	}

	public void setMeetingPlace(String meetingPlace){
		this.meetingPlace = meetingPlace;
	}

	public String getMeetingPlace(){
		return meetingPlace;
	}

	public void setMeetingTime(String meetingTime){
		this.meetingTime = meetingTime;
	}

	public String getMeetingTime(){
		return meetingTime;
	}

	/**
	 * Null fields print as null, e.g. meetingDate = 'null', so an absent key is visible in logs.
	 */
	@Override
 	public String toString(){
		return 
			"NextMeetingsItem{" + 
			"meetingDate = '" + meetingDate + '\'' + 
			",meetingPlace = '" + meetingPlace + '\'' + 
			",meetingTime = '" + meetingTime + '\'' + 
			"}";
		}
}
