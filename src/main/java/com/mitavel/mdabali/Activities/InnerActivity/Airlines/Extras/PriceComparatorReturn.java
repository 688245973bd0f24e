/*
 * Orders inbound flights by numeric total fare; a fare_total that is not a number makes
 * parseDouble throw.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;

import java.util.Comparator;

public class PriceComparatorReturn implements Comparator <FlightListReturn.Data.Inbound> {
    @Override
    public int compare(FlightListReturn.Data.Inbound o1, FlightListReturn.Data.Inbound o2) {
        return Double.compare(Double.parseDouble(o1.getFare_total()), Double.parseDouble(o2.getFare_total()));
    }
}
