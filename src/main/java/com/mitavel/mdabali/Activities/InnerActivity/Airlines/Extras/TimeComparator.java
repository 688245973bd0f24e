/*
 * Orders outbound flights by departure time as plain strings, so "09:30" comes before "10:15", but
 * "9:30" would come after it.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;

import java.util.Comparator;

public class TimeComparator implements Comparator <FlightListReturn.Data.Outbound> {
    @Override
    public int compare(FlightListReturn.Data.Outbound data, FlightListReturn.Data.Outbound data2) {

        // time to compare
        String time1 = data.getDeparture_time();
        String time2 = data2.getDeparture_time();

        //compare function for string to compare
        return time1.compareTo(time2);
    }
}
