/*
 * Sets up a from/to pair of date fields: the date type is read once, a seven-day default range is
 * written, and tap handlers capture that type, so a later change of the preference reaches only
 * fields set up again. The field text is the only state kept.
 */
package com.mitavel.mdabali.Utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.EditText;

import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.Settings.SetupActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date fields of the history filter sheets, in the customer's date type (AD or BS).
 */
public class FilterDates {

    /**
     * Fills the two date fields with the last seven days in the date type the customer chose in
     * SetupActivity, lets a tap pick a date, and returns that date type.
     */
    public static String setUp(Context context, EditText etFromDate, EditText etToDate) {
        // Anything other than "BS", including a missing preference, is handled as AD.
        String dateType = context.getSharedPreferences(SetupActivity.MY_PREFS_NAME, Context.MODE_PRIVATE).getString("date_type", "AD");
        fillDefaultDates(dateType, etFromDate, etToDate);
        etFromDate.setOnClickListener(v -> showCalender(context, dateType, etFromDate));
        etToDate.setOnClickListener(v -> showCalender(context, dateType, etToDate));
        return dateType;
    }

    /**
     * Fills the last seven days: "yyyy-MM-dd" in AD, "yyyy/MM/dd" Nepali dates in BS.
     */
    private static void fillDefaultDates(String dateType, EditText etFromDate, EditText etToDate) {
        Calendar from = Calendar.getInstance();
        // Adding -7 rolls back over month and year ends: 3 March gives 24 February in a non-leap
        // year.
        from.add(Calendar.DATE, -7);
        Calendar to = Calendar.getInstance();
        if (dateType.equals("BS")) {
            etFromDate.setText(toNepali(from));
            etToDate.setText(toNepali(to));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            etFromDate.setText(format.format(from.getTime()));
            etToDate.setText(format.format(to.getTime()));
        }
    }

    /** The day as a "yyyy/MM/dd" Nepali date. */
    public static String toNepali(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence + 1 for getNepaliDate; a day outside the converter's
        // table throws IllegalArgumentException, which nothing here catches.
        Model date = new NepaliDateConverterUtils().getNepaliDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Month and day come out as two digits and the year as is, so the AD day 30 days after the
        // table's anchor gives "2000/02/01".
        return date.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(date.getMonth())) + "/" + String.format(Locale.US, "%02d", date.getDay());
    }

    /**
     * In AD a date picker (no future dates) fills the field; in BS the field is typed.
     */
    private static void showCalender(Context context, String dateType, EditText editText) {
        if (dateType.equals("BS")) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, so + 1; the text then matches the "yyyy-MM-dd"
        // default.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                editText.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }
}
