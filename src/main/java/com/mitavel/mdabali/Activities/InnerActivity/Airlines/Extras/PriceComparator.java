/*
 * Orders outbound flights by total fare, parsed as a double, so "980" sorts before "1500.00".
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;

import java.util.Comparator;

public class PriceComparator implements Comparator <FlightListReturn.Data.Outbound> {
    @Override
    public int compare(FlightListReturn.Data.Outbound o1, FlightListReturn.Data.Outbound o2) {
        return Double.compare(Double.parseDouble(o1.getFare_total()), Double.parseDouble(o2.getFare_total()));
    }
}
