/*
 * Shifts each digit by its offset from the Latin or the Devanagari zero and copies every other
 * character, so the length never changes and the two methods undo each other on digits.
 */
package com.mitavel.mdabali.Utils;

/**
 * Converts the digits of a text between Latin (0-9) and Devanagari (०-९).
 */
public class UnicodeUtils {

    private static final char DEVANAGARI_ZERO = '\u0966';

    public static String toNepali(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // '7' is 7 past '0', so it becomes DEVANAGARI_ZERO + 7, that is ७; "Rs 250" gives "Rs
            // २५०".
            builder.append(c >= '0' && c <= '9' ? (char) (DEVANAGARI_ZERO + (c - '0')) : c);
        }
        return builder.toString();
    }

    public static String toEnglish(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Only the ten code points from DEVANAGARI_ZERO up match, so ९ gives '9' and any other
            // digit stays.
            builder.append(c >= DEVANAGARI_ZERO && c <= DEVANAGARI_ZERO + 9 ? (char) ('0' + (c - DEVANAGARI_ZERO)) : c);
        }
        return builder.toString();
    }
}
