/*
 * Shows a bottom sheet for choosing a from and to date to filter cashless merchant history, then
 * passes the chosen range to a callback. The saved "date_type" preference decides the calendar:
 * "AD" uses the Android DatePickerDialog, and other non-empty values use a spinner dialog for BS
 * dates from NepaliDateConverterUtils. onCreateView reads the preference and language and converts
 * today to BS, which sets defaultDate and the spinner start values. onViewCreated then fills the
 * two fields and wires the listeners. The spinner listeners store year, month and day in fields
 * that the submit button reads later.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Filter;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CashlessMerchantFilterFragment extends BottomSheetDialogFragment {

    /**
     * Name of the SharedPreferences file that holds the "date_type" key.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    @BindView(R.id.et_tranHistory_fromDate)
    AppCompatEditText etFromDate;

    @BindView(R.id.et_tranHistory_toDate)
    AppCompatEditText etToDate;

    @BindView(R.id.btn_tranHistory_clear)
    MaterialButton btnClear;

    @BindView(R.id.btn_tranHistory_submit)
    MaterialButton btnApply;

    @BindView(R.id.iv_tranHistory_cancel)
    ImageView ivCancel;


    /**
     * Read at construction, so GlobalState.singleton must hold the language before this fragment
     * is created.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * Must be set through setmCallBack before Apply is tapped.
     */
    callBackCashlessHistory mCallBack;
    String type="";

    public CashlessMerchantFilterFragment() {
    }

    /**
     * When the system recreates a fragment it uses the no-argument constructor, so type goes back
     * to "".
     */
    public CashlessMerchantFilterFragment(String type) {
        this.type = type;
    }

    public void setmCallBack(callBackCashlessHistory callBack) {
        mCallBack = callBack;
    }

    String name;


    String fromDate, toDate;
    /**
     * The dialog returned by onCreateDialog. The cancel and Apply handlers dismiss it.
     */
    Dialog cashlessDialogFragment;
    SharedPreferences prefs;
    /**
     * Text of the current spinner selections, written by the listeners in displayNepaliDatePicker.
     */
    String year, month, day;
    /**
     * Today's BS year, month and day as strings, set by dateConversion. They are used to preselect
     * the spinners.
     */
    String mYear, mMonth, mDay;
    NepaliDateConverterUtils dateConverter;
    /**
     * Today in BS, formatted as year/month name/two-digit day.
     */
    String defaultDate;
    String dateType;
    String lang,nepaliDate;


    String bankList;
    String bankAc;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        cashlessDialogFragment = super.onCreateDialog(savedInstanceState);
        return cashlessDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_transaction_history, container, false);
        ButterKnife.bind(this, view);

        Bundle mArgs = getArguments();
        if (mArgs != null) {
            // Stays null when no arguments are supplied.
            bankList = mArgs.getString("Cashless_Merchant_HistoryList");
        }

        // "date_type" picks the calendar. "AD" (also when none is saved) or an empty value uses the
        // Gregorian picker, and any other value uses the BS spinners.
        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        name = prefs.getString("date_type", "AD");
        // The sheet opens with the saved type's dates, so it applies that type until a date field
        // is tapped.
        dateType = name;
        Log.d("date_type==>", name);

        // Only "ne" (in any case) selects "NP". In that case the spinner values and month text go
        // through UnicodeUtils.toNepali.
        lang = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        dateConverter = new NepaliDateConverterUtils();

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat's "MM" gives a 1-based month, which is what dateConversion passes to
        // getNepaliDate.
        String strDt = simpleDate.format(Calendar.getInstance().getTime());


        String[] splited = strDt.split("-");

        // Must run before displayNepaliDatePicker, which parses mYear, mMonth and mDay.
        dateConversion(Integer.parseInt(splited[0]), Integer.parseInt(splited[1]), Integer.parseInt(splited[2]));


        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        Calendar cal = Calendar.getInstance();
        // Adding -7 to any day field moves the date back seven days. The AD default range is
        // therefore the last week up to today.
        cal.add(Calendar.DAY_OF_WEEK, -7);

        Date date = cal.getTime();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Apply overwrites this with the field text, so it only seeds the initial value.
        fromDate = sdf.format(date);


        // Only an exact "AD" gets the seven-day Gregorian range. Any other name, including "",
        // prefills both fields with today's BS date.
        if(name.equals("AD")){
            etFromDate.setText(sdf.format(date));

            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
            String strDt = simpleDate.format(Calendar.getInstance().getTime());

            etToDate.setText(strDt);
        }else {
            etFromDate.setText(defaultDate);
            etToDate.setText(defaultDate);
        }

        ivCancel.setOnClickListener(v -> cashlessDialogFragment.dismiss());

        btnClear.setOnClickListener(v -> {
            // Apply then refuses to continue until both fields are picked again.
            etFromDate.setText("");
            etToDate.setText("");
        });

        etFromDate.setOnClickListener(v -> {

            // An empty saved type falls back to AD, just like "AD".
            if(name.isEmpty()){
                dateType ="AD";
                showCalender(etFromDate);
            }else if(name.equals("AD")){
                dateType ="AD";
            showCalender(etFromDate);

            } else {
                dateType ="BS";
            displayNepaliDatePicker("from_date");

            }

        });

        etToDate.setOnClickListener(v -> {

            if(name.isEmpty()){
                dateType ="AD";
                showCalender(etToDate);

            }else if(name.equals("AD")){
                dateType ="AD";
            showCalender(etToDate);
            } else {
                dateType ="BS";
            displayNepaliDatePicker("to_date");
            }

        });

        btnApply.setOnClickListener(v -> {

            // Both fields must hold text. Their format is not checked.
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {

                fromDate = etFromDate.getText().toString().trim();
                toDate = etToDate.getText().toString().trim();
                // mCallBack must be set through setmCallBack before Apply is tapped. dateType
                // starts as the saved date type and follows the last tapped date field.
                mCallBack.passCashlessMerchantTransactionData(fromDate, toDate,dateType);

                // Dismisses only after the callback, so the host receives the dates before the
                // sheet closes.
                cashlessDialogFragment.dismiss();
            }

        });



    }

    /**
     * Implemented by the host that receives the range and the calendar type ("AD" or "BS").
     */
    public interface callBackCashlessHistory {
        void passCashlessMerchantTransactionData(String fromDate, String toDate,String dateType);
    }

    /**
     * Opens a spinner-style Gregorian picker that starts on today and cannot go past today. It
     * writes the chosen date into mEtCalender as year-MM-dd.
     */
    private void showCalender(AppCompatEditText mEtCalender) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datepicker = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {

            // Rebuilds the date from the picker's own values. The picker month is 0-based, so it
            // is incremented when formatted.
            GregorianCalendar g = new GregorianCalendar();
            g.setFirstDayOfWeek(Calendar.MONDAY);
            g.set(Calendar.MONTH, view.getMonth());
            g.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            g.set(Calendar.YEAR, view.getYear());

            DecimalFormat mDateFormat = new DecimalFormat("00");
            // DecimalFormat "00" zero-pads the month and day. For example, picker month 2 and day
            // 5 give "-03-05".
            mEtCalender.setText(String.format("%s-%S-%s", g.get(Calendar.YEAR), mDateFormat.format(g.get(Calendar.MONTH) + 1), mDateFormat.format(g.get(Calendar.DAY_OF_MONTH))));


        }, mYear, mMonth, mDay);

        datepicker.getDatePicker().setSpinnersShown(true);
        datepicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datepicker.show();
    }


    /**
     * Converts a Gregorian date with a 1-based month to BS and fills defaultDate, mYear, mMonth
     * and mDay. If the converter rejects the date, a toast is shown and those fields keep their
     * earlier values.
     */
    private void dateConversion(int year, int month, int day) {

        try {

            Model toBS = dateConverter.getNepaliDate(year, month, day);
            // The month is shown by name through getNepaliMonth, and the day is padded to two
            // digits using US digits.
            defaultDate = toBS.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(toBS.getMonth())) + "/" + String.format(Locale.US, "%02d", toBS.getDay());

            mYear = String.valueOf(toBS.getYear());
            mMonth = String.valueOf(toBS.getMonth());
            mDay = String.valueOf(toBS.getDay());


            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException ie) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens a dialog with year, month and day spinners. On submit it writes year/month/day into
     * the field chosen by types: "from_date" targets the from field, and any other value targets
     * the to field.
     */
    private void displayNepaliDatePicker(String types) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View nepalidatepickerLayout = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        dialogBuilder.setView(nepalidatepickerLayout);
        // Back presses and outside taps do not close the dialog. Only submit or the cross button
        // can.
        dialogBuilder.setCancelable(false);

        Button btn_submit = nepalidatepickerLayout.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner spYear = nepalidatepickerLayout.findViewById(R.id.sp_year);
        Spinner spMonth = nepalidatepickerLayout.findViewById(R.id.sp_months);
        Spinner spDay = nepalidatepickerLayout.findViewById(R.id.sp_day);
        ImageView imgCross = nepalidatepickerLayout.findViewById(R.id.img_cross);

        AlertDialog nepaliDatePickerDialog = dialogBuilder.create();

        Log.d("mYear",mYear);
        Log.d("mMonth",mMonth);
        Log.d("mDay",mDay);

        if(lang.equals("NP")){
            // The year spinner position is the BS year minus 2000. The NP branch leaves the day
            // spinner at its initial position.
            spYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2000))));
            spMonth.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)))));
        }else{
            spYear.setSelection(Integer.parseInt(mYear) - 2000);
            spMonth.setSelection(Integer.parseInt(mMonth));
            // Day positions are 0-based, so day 1 maps to position 0.
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        }

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the visible item text, so the year keeps the digits the spinner shows.
                year = spYear.getSelectedItem().toString().trim();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spYear.setPrompt(mYear);
            }
        });
        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                day = spDay.getSelectedItem().toString().trim();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Positions 0 to 8 get a leading zero. Position 0 gives "01", position 9 gives
                // "10" and position 11 gives "12".
                if (position < 9) {

                    if(lang.equals("NP")){
                        month = UnicodeUtils.toNepali(0 + String.valueOf(position + 1));
                    }else{
                        month = 0 + String.valueOf(position + 1);
                    }
                } else {

                    if(lang.equals("NP")){
                        month = UnicodeUtils.toNepali(String.valueOf(position + 1));
                    }else{
                        month = String.valueOf(position + 1);
                    }

                }
               Log.d("month",month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        btn_submit.setOnClickListener(v -> {

            // Built from the last values the spinner listeners recorded.
            nepaliDate = year + "/" + month + "/" + day;

            if(nepaliDate.isEmpty()){
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }else{
                nepaliDatePickerDialog.dismiss();
                if(types.equals("from_date")){
                    etFromDate.setText(nepaliDate);
                }else{
                    etToDate.setText(nepaliDate);
                }
            }
        });

        // Closes the dialog without touching either date field.
        imgCross.setOnClickListener(v -> nepaliDatePickerDialog.dismiss());


        nepaliDatePickerDialog.show();

    }

}
