/*
 * Orders inbound flights by raw departure-time string, which matches clock order only when every
 * time uses the same zero-padded format.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;

import java.util.Comparator;

public class TimeComparatorReturn implements Comparator <FlightListReturn.Data.Inbound> {
    @Override
    public int compare(FlightListReturn.Data.Inbound data, FlightListReturn.Data.Inbound data2) {

        // time to compare
        String time1 = data.getDeparture_time();
        String time2 = data2.getDeparture_time();

        //compare function for string to compare
        return time1.compareTo(time2);
    }
}
