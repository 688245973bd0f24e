/*
 * Converts by counting days: an AD date becomes a day offset from 1 Baisakh 2000 through UTC epoch
 * days, then the table of month lengths is walked to find the BS month and day; the reverse sums
 * the table up to the BS date and turns the count back into an AD calendar date. The table and the
 * anchor day are the only shared state, both fixed at class load, so instances carry nothing and
 * calls can come in any order. Every Calendar used is a fresh cleared UTC one, so the device time
 * zone never shifts a day.
 */
package com.mitavel.mdabali.Utils;

import com.hornet.dateconverter.Model;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts dates between the Gregorian calendar (AD) and Bikram Sambat (BS), from a table of BS month
 * lengths for BS 2000 to 2090 (AD 1943-04-14 to 2034-04-13), anchored on 1 Baisakh 2000 BS = 14 April 1943 AD.
 *
 * How the callers use it:
 * - getNepaliDate(year, month, day) takes an AD date with a one-based month (the parts of "yyyy-MM-dd").
 * - getEnglishDate(year, month, day) takes a BS date with a one-based month (the parts of the app's BS
 *   strings "yyyy/MM/dd", which getNepaliMonth or the BS pickers made); ShareFragment and LoanFragment
 *   both pass the parts in that order.
 * - Both return a Model whose month is zero-based: callers add 1 to it, or pass it to getNepaliMonth.
 * - A date outside the table, or one that does not exist, throws IllegalArgumentException, which the
 *   callers catch ("Date out of Range").
 */
public class NepaliDateConverterUtils {

    /**
     * Year of the table's first row; a BS year maps to row year − FIRST_BS_YEAR.
     */
    private static final int FIRST_BS_YEAR = 2000;

    /** Days in each month (Baisakh .. Chaitra) of each BS year from 2000. */
    private static final int[][] BS_MONTH_DAYS = {
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2000
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2001
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2002
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2003
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2004
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2005
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2006
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2007
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31}, // 2008
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2009
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2010
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2011
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2012
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2013
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2014
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2015
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2016
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2017
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2018
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2019
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2020
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2021
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2022
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2023
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2024
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2025
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2026
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2027
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2028
            {31, 31, 32, 31, 32, 30, 30, 29, 30, 29, 30, 30}, // 2029
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2030
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2031
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2032
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2033
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2034
            {30, 32, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31}, // 2035
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2036
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2037
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2038
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2039
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2040
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2041
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2042
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2043
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2044
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2045
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2046
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2047
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2048
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2049
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2050
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2051
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2052
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2053
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2054
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2055
            {31, 31, 32, 31, 32, 30, 30, 29, 30, 29, 30, 30}, // 2056
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2057
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2058
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2059
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2060
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2061
            {30, 32, 31, 32, 31, 31, 29, 30, 29, 30, 29, 31}, // 2062
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2063
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2064
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2065
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31}, // 2066
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2067
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2068
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2069
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2070
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2071
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2072
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2073
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2074
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2075
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2076
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2077
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2078
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2079
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2080
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2081
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2082
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2083
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2084
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2085
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2086
            {31, 31, 32, 31, 31, 31, 30, 30, 29, 30, 30, 30}, // 2087
            {30, 31, 32, 32, 30, 31, 30, 30, 29, 30, 30, 30}, // 2088
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30}, // 2089
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30}  // 2090
    };

    /** 1 Baisakh 2000 BS. */
    private static final long BS_START_DAY = epochDay(1943, 4, 14);

    /** Gregorian (AD) date, month 1-12, to Bikram Sambat; the result's month is zero-based. */
    public Model getNepaliDate(int year, int month, int day) {
        // Checked first because the lenient Calendar in epochDay would roll an impossible date
        // such as month 4, day 31 into the next month instead of failing.
        if (month < 1 || month > 12 || day < 1 || day > adMonthDays(year, month)) {
            throw new IllegalArgumentException("No such AD date: " + year + "-" + month + "-" + day);
        }
        // Day offset from 1 Baisakh 2000: 0 for the anchor day itself.
        long days = epochDay(year, month, day) - BS_START_DAY;
        if (days < 0) {
            throw new IllegalArgumentException("AD date before the BS table: " + year + "-" + month + "-" + day);
        }
        // Subtracts whole months in table order until the remaining offset fits inside the current
        // month; it is then the zero-based day, hence + 1. Example: 1943-05-14 gives 30; Baisakh
        // 2000 has 30, so 30 < 30 fails, 0 remains, and month index 1, day 1 is returned.
        for (int y = 0; y < BS_MONTH_DAYS.length; y++) {
            for (int m = 0; m < 12; m++) {
                if (days < BS_MONTH_DAYS[y][m]) {
                    return new Model(FIRST_BS_YEAR + y, m, (int) days + 1);
                }
                days -= BS_MONTH_DAYS[y][m];
            }
        }
        // Reached only when the offset outlasts every month of every row.
        throw new IllegalArgumentException("AD date after the BS table: " + year + "-" + month + "-" + day);
    }

    /** Bikram Sambat date, month 1-12, to Gregorian (AD); the result's month is zero-based. */
    public Model getEnglishDate(int year, int month, int day) {
        int y = year - FIRST_BS_YEAR;
        // The order of the tests keeps the array reads in bounds: y is checked before
        // BS_MONTH_DAYS[y] and month before month − 1 is used, so bad input always ends in
        // IllegalArgumentException; year 2091 gives y = 91, equal to the row count, and is
        // rejected.
        if (y < 0 || y >= BS_MONTH_DAYS.length || month < 1 || month > 12
                || day < 1 || day > BS_MONTH_DAYS[y][month - 1]) {
            throw new IllegalArgumentException("BS date out of range: " + year + "/" + month + "/" + day);
        }
        // Builds the zero-based day offset from 1 Baisakh 2000: the day within the month, then
        // every earlier whole year, then the earlier months of this year.
        long days = day - 1;
        for (int i = 0; i < y; i++) {
            for (int m = 0; m < 12; m++) {
                days += BS_MONTH_DAYS[i][m];
            }
        }
        // month is one-based, so indexes 0 to month − 2 are the months already passed; for
        // 2000/2/1 this adds Baisakh's 30 to 0, giving 30.
        for (int m = 0; m < month - 1; m++) {
            days += BS_MONTH_DAYS[y][m];
        }
        Calendar ad = utc();
        // Anchor plus offset is an epoch day; times a day's milliseconds it is that day's UTC
        // midnight, read back in the same UTC calendar, so offset 30 gives 1943-05-14.
        ad.setTimeInMillis((BS_START_DAY + days) * 86400000L);
        // Calendar.MONTH is zero-based, which is where the result's zero-based month comes from.
        return new Model(ad.get(Calendar.YEAR), ad.get(Calendar.MONTH), ad.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The month part of the app's BS date strings: a zero-based month number, as Model.getMonth gives it,
     * becomes the two-digit one-based month, so "0" gives "01" (Baisakh) and "11" gives "12" (Chaitra).
     * The callers split these strings on "/" and read the parts back with Integer.parseInt.
     */
    public static String getNepaliMonth(String month) {
        // trim lets padded input through; text that is not a whole number throws
        // NumberFormatException from parseInt rather than the exception below.
        int m = Integer.parseInt(month.trim());
        // Only the twelve zero-based months are accepted; a one-based 12 is rejected, not wrapped.
        if (m < 0 || m > 11) {
            throw new IllegalArgumentException("No such month: " + month);
        }
        return String.format(Locale.US, "%02d", m + 1);
    }

    /**
     * Length of an AD month in the UTC calendar, leap years included: year 2024 month 2 gives 29,
     * year 2023 month 2 gives 28.
     */
    private static int adMonthDays(int year, int month) {
        Calendar c = utc();
        // Day 1 is always valid, so this set never rolls into another month before the maximum is
        // read.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days from 1970-01-01 to the given AD date (month 1-12); UTC midnights divide exactly. */
    private static long epochDay(int year, int month, int day) {
        // set leaves the time fields that utc cleared at zero, so the millis are an exact UTC
        // midnight.
        Calendar c = utc();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / 86400000L;
    }

    /**
     * Each call makes a new calendar, so no Calendar state is shared between conversions.
     */
    private static Calendar utc() {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
        // clear zeroes every field, including the hour, so a later set(year, month, day) means UTC
        // midnight; left at the current time, the millis would not be whole days and truncating
        // division would move pre-1970 dates, such as the anchor, one day late.
        c.clear();
        return c;
    }
}
