// Stand-in for the date-converter library's com.hornet.dateconverter.Model: that library is not served by
// Maven Central (com.hornet:dateconverter is not found there). The app's Utils.NepaliDateConverterUtils returns
// it and the app reads getYear/getMonth/getDay. As the callers treat it, the month is zero-based (0 = the first
// month of the year), the day one-based.
package com.hornet.dateconverter;

public class Model {

    private final int year;
    private final int month;
    private final int day;

    public Model(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** Zero-based: 0 is the first month (January, or Baisakh in Bikram Sambat). */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
