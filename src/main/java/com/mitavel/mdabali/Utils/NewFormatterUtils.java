/*
 * Rounds half-even with the default locale's symbols, so 1234.567 comes out as 1,234.57 and 0 as
 * 0.00.
 */
package com.mitavel.mdabali.Utils;

import java.text.DecimalFormat;

/**
 * Formats amounts for display: thousands grouped, two decimals.
 */
public class NewFormatterUtils {

    public static String formatDecimal(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }
}
