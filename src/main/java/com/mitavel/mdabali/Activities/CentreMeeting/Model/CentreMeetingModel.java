/*
 * Holds a centre meeting response as a status, a message and one Data record. Data's getters
 * expose branch, centre, staff, coordinates and a list of upcoming meetings. No setters exist, so
 * values arrive only through reflection or code inside these classes. Data and NextMeetings are
 * inner, not static, classes, so each instance is tied to an enclosing instance, and serializing
 * one also serializes that enclosing object.
 */
package com.mitavel.mdabali.Activities.CentreMeeting.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CentreMeetingModel implements Serializable {

    private String status,message;
    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Every field here is a String, including Longitude and Latitude, so callers must parse
     * coordinates themselves.
     */
    public class Data implements Serializable{


        private String CustomerCode,BranchName,CenterName,CenterChief,BranchCode,CenterCode;
        private String CenterGroup,CenterAddress,FieldStaff,Longitude,Latitude;
        /**
         * Stays null until filled, so callers iterating getNextMeetings() must guard against null.
         */
        ArrayList<NextMeetings>nextMeetings;

    public String getCustomerCode() {
        return CustomerCode;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getCenterCode() {
        return CenterCode;
    }

    public String getCenterName() {
        return CenterName;
    }

    public String getCenterGroup() {
        return CenterGroup;
    }

    public String getCenterAddress() {
        return CenterAddress;
    }

    public String getCenterChief() {
        return CenterChief;
    }

    public String getFieldStaff() {
        return FieldStaff;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public ArrayList<NextMeetings> getNextMeetings() {
        return nextMeetings;
    }



    public class NextMeetings implements Serializable{

            private String MeetingDate,MeetingTime,MeetingPlace;

        public String getMeetingDate() {
            return MeetingDate;
        }

        public String getMeetingTime() {
            return MeetingTime;
        }

        public String getMeetingPlace() {
            return MeetingPlace;
        }
    }


    }
}
