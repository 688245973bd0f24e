/*
 * Serializable holder set by one constructor with seven string arguments; it has getters but no
 * setters, though its fields are not final.
 */
package com.mitavel.mdabali.Pojo;

import java.io.Serializable;

/**
 * What the customer searched for: trip type ("1" one-way, "2" return), places, dates and the
 * numbers of adults and children (as digit strings).
 */
public class FlightSearchInfo implements Serializable {

    private String ways;
    private String from;
    private String to;
    private String departureDate;
    private String returnDate;
    /**
     * Counts are digit strings, so code that totals them must parse first: "2" and "1" make three
     * travellers, not "21".
     */
    private String adult;
    private String child;

    /**
     * All seven parameters are strings in a fixed order, so swapping from and to, or the two
     * dates, compiles unnoticed.
     */
    public FlightSearchInfo(String ways, String from, String to, String departureDate, String returnDate, String adult, String child) {
        this.ways = ways;
        this.from = from;
        this.to = to;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.adult = adult;
        this.child = child;
    }

    public String getWays() {
        return ways;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getAdult() {
        return adult;
    }

    public String getChild() {
        return child;
    }
}
