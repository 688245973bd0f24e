/*
 * Runs a bottom-sheet filter for remittance history: it collects a from date, a to date and a
 * transaction type, and hands them with a date type to a callback. A stored date type preference
 * picks the calendar for the date fields. "AD" or an empty value opens a Gregorian picker that
 * writes yyyy-MM-dd, and any other value opens a Bikram Sambat spinner dialog. onCreateView must
 * run first: it reads that preference, sets the language and works out today's BS date.
 * onViewCreated then uses that date to preset a seven-day range, and the spinner dialog uses it
 * for its first selection.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class RemitHistoryFilterFragment extends BottomSheetDialogFragment {

    @BindView(R.id.iv_cancel) ImageView ivCancel;
    @BindView(R.id.et_fromDate) AppCompatEditText etFromDate;
    @BindView(R.id.et_toDate) AppCompatEditText etToDate;
    @BindView(R.id.btn_apply) MaterialButton btnApply;
    @BindView(R.id.btn_clear) MaterialButton btnClear;
    @BindView(R.id.spinner_tran_type) Spinner spinnerTranType;

    Context context;
    public static final String MY_PREFS_NAME = "Date_type";
    /**
     * "0" stands for All; the spinner listener swaps it for "DR" or "CR".
     */
    String tran_type = "0";
    /**
     * Kept from onCreateDialog so the cancel and apply handlers can dismiss the sheet.
     */
    Dialog remitDialogFragment;
    SharedPreferences prefs;
    /**
     * The context is taken through the constructor, or from onAttach when the framework recreates
     * the fragment.
     */
    public RemitHistoryFilterFragment() {
    }

    public RemitHistoryFilterFragment(Context context) {
        this.context=context;
    }

    /**
     * A context passed to the constructor is kept. The host becomes the callback only when none
     * was set through setmCallBack and the host implements callBackRemitHistory.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
        if (mCallBack == null && context instanceof callBackRemitHistory) {
            mCallBack = (callBackRemitHistory) context;
        }
    }
    /**
     * Set to the AD date seven days back in onViewCreated, then replaced by the field text on
     * Apply.
     */
    String fromDate;
    String toDate;
    String nepaliDate;
    /**
     * year, month and day hold the BS spinner picks as text, and the submit button joins them.
     */
    String day;
    String month;
    String year;
    String imei;
    String defaultDate;
    /**
     * Sent to the callback. It starts as the stored preference and is overwritten with "AD" or
     * "BS" each time a date field is tapped.
     */
    String dateType;
    String lang;
    /**
     * Read from GlobalState when the fragment object is built, not when its view is made.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * mYear, mMonth and mDay hold today's BS date parts without padding; the spinner dialog uses
     * them to preselect.
     */
    String mMonth;
    String mDay;
    String mYear;
    NepaliDateConverterUtils dateConverter;
    TelephonyInfo telephonyInfo;
    /**
     * The stored date type, "AD" by default, which decides both the preset range format and the
     * picker kind.
     */
    String name;

    /**
     * Apply calls this directly, so it must be set through setmCallBack or onAttach before the
     * button is tapped.
     */
    callBackRemitHistory mCallBack;

    public void setmCallBack(callBackRemitHistory callback) {
        this.mCallBack = callback;
    }

    public interface callBackRemitHistory {
        /**
         * tran_type is "0", "DR" or "CR". date_type is "AD", "BS" or the stored preference if
         * neither field was tapped.
         */
        void passData(String fromDate, String toDate, String tran_type, String date_type);
    }

    public static RemitHistoryFilterFragment newInstance(Context context)
    {
        return new RemitHistoryFilterFragment(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the sheet's dialog so later handlers can close it.
        remitDialogFragment =  super.onCreateDialog(savedInstanceState);
        return remitDialogFragment;
    }

    /**
     * Order matters here: views are bound before use, and name, lang, defaultDate and the m* parts
     * are all set before onViewCreated reads them.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view= layoutInflater.inflate(R.layout.remit_filter_layout, viewGroup, false);
        ButterKnife.bind(this, view);
        telephonyInfo = TelephonyInfo.getInstance(context);
        imei = telephonyInfo.getImsiSIM1();
        prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        name = prefs.getString("date_type", "AD");
        dateType = name;
        Log.d("date_type==>", name);
        // Only a language of "ne", in any case, gives "NP"; every other value gives "EN". This
        // choice decides whether the spinner dialog uses Nepali digits.
        lang = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        dateConverter = new NepaliDateConverterUtils();

        String todaysDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // MM makes the month come out 1 to 12, and parseInt drops leading zeros, so "03" becomes
        // 3. The converter gets these Gregorian parts as is.
        int year = Integer.parseInt(todaysDate.split("-")[0]);
        int month = Integer.parseInt(todaysDate.split("-")[1]);
        int day = Integer.parseInt(todaysDate.split("-")[2]);
        // If today falls outside the converter's range, defaultDate and the m* parts stay null.
        dateConversion(year, month, day);

        setSpinnerData();

        return view;
    }

    /**
     * Spinner positions map to codes in the listener: 0 is All as "0", 1 is Debit as "DR" and 2 is
     * Credit as "CR".
     */
    private void setSpinnerData() {
        List<String> spinner = new ArrayList<>();
        spinner.add("All");
        spinner.add("Debit");
        spinner.add("Credit");

        //Simple dropdown
        ArrayAdapter<String> genderDataAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_header, spinner);
        genderDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerTranType.setAdapter(genderDataAdapter);
        spinnerTranType.setSelected(true);
        // Starting at position 0 keeps the display in step with tran_type's first value of "0".
        spinnerTranType.setSelection(0);

        spinnerTranType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    tran_type = "0";
                } else if (position == 1) {
                    tran_type = "DR";
                } else if (position == 2) {
                    tran_type = "CR";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Works out the Gregorian date seven days back and writes its BS form into the from field.
     */
    private void getDefaultFromDateEdittext() {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so subtracting seven days early
        // in a month lands in the month before.
        c.add(Calendar.DAY_OF_MONTH, -7);
        Date date = c.getTime();
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        int year = Integer.parseInt(formattedDate.split("-")[0]);
        int month = Integer.parseInt(formattedDate.split("-")[1]);
        int day = Integer.parseInt(formattedDate.split("-")[2]);
        convertFromDate(year,month,day);
    }

    /**
     * Formats the date as BS year/month/day, with the month passed through getNepaliMonth and the
     * day padded to two digits. When the converter throws IllegalArgumentException, a toast
     * appears and the field keeps its text.
     */
    private void convertFromDate(int year, int month, int day) {
        try {
            Model nepaliDateModel = dateConverter.getNepaliDate(year, month, day);
            // Locale.US keeps the padding digits ASCII whatever the device locale, so day 5
            // becomes "05".
            String formattedFromDate = nepaliDateModel.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDateModel.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDateModel.getDay());
            etFromDate.setText(formattedFromDate);
            Log.d("Fromdate", fromDate);
        } catch (IllegalArgumentException exception) {
            Toast.makeText(context, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the same slash format as convertFromDate into defaultDate and also keeps the BS parts
     * unpadded for the spinner dialog.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDateModel = dateConverter.getNepaliDate(year, month, day);
            defaultDate = nepaliDateModel.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDateModel.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDateModel.getDay());
            mYear = String.valueOf(nepaliDateModel.getYear());
            mMonth = String.valueOf(nepaliDateModel.getMonth());
            mDay = String.valueOf(nepaliDateModel.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(context, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * "from_date" writes the result into the from field; any other target writes into the to
     * field.
     */
    private void displayNepaliDatePicker(String dataTarget) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button btn_nepaliDatePicker_submit = (Button) view.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner sp_year = (Spinner) view.findViewById(R.id.sp_year);
        Spinner sp_months = (Spinner) view.findViewById(R.id.sp_months);
        Spinner sp_day = (Spinner) view.findViewById(R.id.sp_day);
        ImageView img_cross = (ImageView) view.findViewById(R.id.img_cross);
        AlertDialog dialog = builder.create();
        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        // The year index is the BS year minus 2000. The Nepali branch converts the numbers to
        // Nepali digits before parsing and leaves the day spinner unselected.
        if (lang.equals("NP")) {
            // Use Nepali Numbers if selected  language is Nepali.
            sp_year.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2000))));
            sp_months.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)))));
        } else {
            sp_year.setSelection(Integer.parseInt(mYear) - 2000);
            sp_months.setSelection(Integer.parseInt(mMonth));
            // The day spinner is zero-based, so day 1 maps to index 0.
            sp_day.setSelection(Integer.parseInt(mDay) - 1);
        }

        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's item text becomes the year, so the submitted year is whatever text
                // the list shows.
                year = sp_year.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sp_year.setPrompt(mYear);
            }
        });


        sp_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                day = sp_day.getSelectedItem().toString().trim();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        sp_months.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 get a leading zero: position 2 gives "03" and position 10 gives
                // "11". In Nepali mode the digits are converted afterwards.
                if (position < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + ((position) + 1));
                    } else {
                        month = "0" + ((position) + 1);
                    }
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf((position) + 1));
                    } else {
                        month = String.valueOf((position) + 1);
                    }
                }
                Log.d("month", month);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        btn_nepaliDatePicker_submit.setOnClickListener(view16 -> {
            // Joins the picks with slashes, in the same year/month/day shape as the preset BS
            // dates.
            nepaliDate = year + "/" + month + "/" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(context, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                if (dataTarget.equals("from_date")) {
                    etFromDate.setText(nepaliDate);
                } else {
                    etToDate.setText(nepaliDate);
                }
            }
        });

        img_cross.setOnClickListener(view17 -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Presets the range to the seven days ending today, in yyyy-MM-dd when the preference is "AD"
     * and in BS otherwise.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_WEEK moves the date by whole days, so -7 steps back one week, the same
        // as the BS path.
        c.add(Calendar.DAY_OF_WEEK, -7);
        Date date = c.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Set before getDefaultFromDateEdittext runs, which logs this value.
        fromDate = (formatter.format(date));
        if (name.equals("AD")) {
            etFromDate.setText(formatter.format(date));
            etToDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        } else {
            getDefaultFromDateEdittext();
            // defaultDate is today's BS date from onCreateView.
            etToDate.setText(defaultDate);
        }

        ivCancel.setOnClickListener(v -> remitDialogFragment.dismiss());

        // After clearing, Apply refuses to send until both fields are filled again.
        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
        });

        etFromDate.setOnClickListener(v -> {
            // An empty stored value behaves like "AD". dateType starts as the stored value, so an
            // untouched form sends the date type of its preset range.
            if (name.isEmpty()) {
                dateType = "AD";
                showCalender(etFromDate);
            } else if (name.equals("AD")) {
                dateType = "AD";
                showCalender(etFromDate);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("from_date");
            }
        });
        etToDate.setOnClickListener(v -> {
            if (name.isEmpty()) {
                dateType = "AD";
                showCalender(etToDate);
            } else if (name.equals("AD")) {
                dateType = "AD";
                showCalender(etToDate);
            }  else {
                dateType = "BS";
                displayNepaliDatePicker("to_date");
            }
        });

        // Both fields must be non-empty. The trimmed text goes to the callback as typed, with the
        // current spinner code and date type, and then the sheet closes.
        btnApply.setOnClickListener(v -> {
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(context, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                fromDate = etFromDate.getText().toString().trim();
                toDate = etToDate.getText().toString().trim();
                mCallBack.passData(fromDate, toDate, tran_type, dateType);
                remitDialogFragment.dismiss();
            }
        });
    }

    /**
     * Opens a Gregorian spinner picker on today and writes the chosen date as yyyy-MM-dd into the
     * given field.
     */
    private void showCalender(AppCompatEditText editText) {
        final Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (datePicker, selectedYear, selectedMonth, selectedDay) -> {
            GregorianCalendar localGregorianCalendar = new GregorianCalendar();
            localGregorianCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            localGregorianCalendar.set(Calendar.MONTH, datePicker.getMonth());
            localGregorianCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
            localGregorianCalendar.set(Calendar.YEAR, datePicker.getYear());
            DecimalFormat formatter = new DecimalFormat("00");
            // Calendar months start at zero, hence the +1. DecimalFormat "00" pads, so month index
            // 2 becomes "03". The %S only upper-cases text, so it leaves these digits unchanged.
            editText.setText(String.format("%s-%S-%s", localGregorianCalendar.get(Calendar.YEAR), formatter.format(localGregorianCalendar.get(Calendar.MONTH) + 1), formatter.format(localGregorianCalendar.get(Calendar.DAY_OF_MONTH))));
        },
                localCalendar.get(Calendar.YEAR),
                localCalendar.get(Calendar.MONTH),
                localCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // Today is the latest date that can be chosen, so future dates are blocked.
        datePickerDialog.getDatePicker().setMaxDate(localCalendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
