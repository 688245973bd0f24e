/*
 * Bottom sheet that builds a transaction-history filter and hands it to the caller through
 * callBackTransactionHistory.passDates. The filter holds a from date and a to date, picked with
 * the platform date picker for AD or a spinner dialog for BS, plus a service provider.
 * onCreateView reads the saved date type, starts the request that fills the provider spinner and
 * converts today to BS; onViewCreated then sets the default dates and wires the buttons. These
 * steps share state through fields such as name, lang, mYear, mMonth, mDay, defaultDate and
 * action_key, and setmCallBack has to be called before Submit is tapped.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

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
import android.widget.DatePicker;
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
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class TransactionHistoryFilterFragment extends BottomSheetDialogFragment {
    /**
     * Preferences file whose "date_type" value selects AD handling when it is "AD" and the BS
     * dialog for other non-empty values.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    Dialog transactionhistoryfilterfragment;
    @BindView(R.id.et_tranHistory_fromDate)
    AppCompatEditText etFromDate;
    @BindView(R.id.et_tranHistory_toDate)
    AppCompatEditText etToDate;
    @BindView(R.id.btn_tranHistory_clear)
    Button btnClear;
    @BindView(R.id.btn_tranHistory_submit)
    Button btnSubmit;
    /**
     * Today's BS year, month and day, and defaultDate as the display text of that date, all set by
     * dateConversion; the three parts preselect the spinners in the BS dialog.
     */
    String mYear, mMonth, mDay, defaultDate;
    /**
     * Read when the fragment object is created; "ne" in any letter case maps lang to NP, and any
     * other value maps it to EN.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    callBackTransactionHistory mCallBack;
    String year,month,day,nepaliDate;
    String lang;
    /**
     * type comes from the constructor or the arguments; fromDate and toDate hold the values sent
     * on submit.
     */
    String fromDate,toDate,type = "";
    NepaliDateConverterUtils dateConverter;
    String dateType;
    @BindView(R.id.iv_tranHistory_cancel)
    ImageView ivCancel;
    SharedPreferences prefs;
    String name;
    TransparentProgressDialog progressDialog;
    TelephonyInfo telephonyInfo;
    String imei;
    @BindView(R.id.sp_serviceProvider)
    Spinner spServiceProvider;
    /**
     * Action code of the chosen provider, or "0" for All; it stays null until the spinner reports
     * a selection, and that needs the service list to have loaded.
     */
    String action_key;
    ArrayList<ServiceListResponse.Data> serviceList = new ArrayList<>();
    String bankList;
    String bankAc;

    /**
     * Submit calls this receiver with no null check.
     */
    public void setmCallBack(callBackTransactionHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * The platform recreates fragments through the no-argument constructor, so a type given only
     * here is lost on recreation. Arguments, when present, override it in onCreateView.
     */
    public TransactionHistoryFilterFragment(String s) {
        this.type = s;
    }

    public TransactionHistoryFilterFragment() {
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        transactionhistoryfilterfragment = super.onCreateDialog(savedInstanceState);
        return transactionhistoryfilterfragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_transaction_history, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new TransparentProgressDialog(getActivity());
        Bundle bundle = this.getArguments();
        // With arguments present, type becomes the "Transaction_History" string, which is null if
        // that key is absent.
        if (bundle != null) {
            type = bundle.getString("Transaction_History");
        }
        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        name = prefs.getString("date_type", "AD");
        // The sheet opens with the saved type's dates, so it applies that type until a date field
        // is tapped.
        dateType = name;
        Log.d("date_type==>", name);
        lang = (selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        dateConverter = new NepaliDateConverterUtils();
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        imei = telephonyInfo.getImsiSIM1();

        // The request is asynchronous, so the spinner gets its adapter, and action_key its first
        // value, only after the response arrives.
        fetchServiceList();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        // Today's date as yyyy-MM-dd is split on '-', so each part parses to an int and the month
        // is 1-based, as dateConversion expects.
        String[] arr = currentDateandTime.split("-");
        int yr = Integer.parseInt(arr[0]), m = Integer.parseInt(arr[1]), d = Integer.parseInt(arr[2]);
        dateConversion(yr, m, d);
        return view;
    }

    /**
     * Requests the provider list. The body carries the cooperative id from resources, the mobile
     * number from the stored user-info JSON and the SIM identifier, and it is encoded before
     * enqueue. Both callbacks dismiss the progress dialog shown here.
     */
    private void fetchServiceList() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request object is JWT-encoded and then base64-encoded three times.
        String jwt = AppFunction.encodeToJWT(object);
        jwt = AppFunction.base64EncodeNtimes(jwt, 3);
        retrofit.Call<ServiceListResponse> call = RestClient.getClient().getServiceList("https://coop-server.example/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", jwt);

        call.enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Response<ServiceListResponse> response) {
                Log.d("response",new Gson().toJson(response));
                progressDialog.dismiss();
                // Retrofit returns a null body() for unsuccessful HTTP responses, so server errors
                // and empty bodies both show the generic message.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {

                    serviceList = response.body().getData();
                    Log.d("service_list",new Gson().toJson(serviceList));
                    setServiceProviderSpinner(serviceList);
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();

                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Puts "All" first and then each service description in server order, so spinner position p
     * maps to data index p - 1; with three services, position 0 is All and position 3 is
     * data.get(2).
     */
    private void setServiceProviderSpinner(final ArrayList<ServiceListResponse.Data> data) {
        ArrayList<String> spinnerArray = new ArrayList<String>();
        final ArrayList<String> spinnerArrayList = new ArrayList<String>();
        for (ServiceListResponse.Data obj : data) {
            spinnerArray.add(obj.getDescription());
        }
        spinnerArrayList.add("All");
        spinnerArrayList.addAll(spinnerArray);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_header, spinnerArrayList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(spinnerArrayAdapter);
        spServiceProvider.setSelected(true);
        spServiceProvider.setSelection(0);

        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0) {
                    // position 0 is the "All" entry, so service items are shifted by one
                    action_key = data.get(position - 1).getActionCode();
                    Log.d("action_key", action_key);
                } else {
                    // "0" is the code sent for All.
                    action_key = "0";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Converts an AD year, 1-based month and day to BS and stores the BS parts in mYear, mMonth
     * and mDay. It also sets defaultDate to year/month/two-digit day, with the month part taken
     * from getNepaliMonth. A date outside the converter's range throws IllegalArgumentException,
     * which only shows a toast and leaves these fields unchanged.
     */
    private void dateConversion(int y, int m, int d) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(y, m, d);
            // %02d pads the day, so 5 becomes 05, and Locale.US keeps the digits ASCII whatever
            // the device locale.
            defaultDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());
            mDay = String.valueOf(nepaliDate.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a dialog of year, month and day spinners that cannot be cancelled by touching outside,
     * preselected from today's BS date. Submit joins the picks with slashes and writes the result
     * to the from field when s is "from_date", or to the to field for any other s.
     */
    private void displayNepaliDatePicker(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_nepali_date_spinner, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button btnSubmit = (Button) view.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner spYear = (Spinner) view.findViewById(R.id.sp_year);
        Spinner spMonth = (Spinner) view.findViewById(R.id.sp_months);
        Spinner spDay = (Spinner) view.findViewById(R.id.sp_day);
        ImageView iv = (ImageView) view.findViewById(R.id.img_cross);
        final AlertDialog dialog = builder.create();
        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        // In EN the year index is the year minus 2000 and the day index is the day minus 1; the NP
        // branch passes the numbers through UnicodeUtils.toNepali before parsing them and does not
        // preselect the day.
        if (lang.equals("NP")) {
            spYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2000))));
            spMonth.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf((Integer.parseInt(mMonth))))));
        } else {
            spYear.setSelection(Integer.parseInt(mYear) - 2000);
            spMonth.setSelection(Integer.parseInt(mMonth));
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        }
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                year = spYear.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spYear.setPrompt(mYear);
            }
        });


        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                day = spDay.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The month comes from the position, not the label: positions 0 to 8 get a leading
                // zero, so position 0 gives "01" and position 10 gives "11". In NP the text also
                // goes through UnicodeUtils.toNepali.
                if (position < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + (position + 1));
                    } else {
                        month = "0" + (position + 1);
                    }
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf((position + 1)));
                    } else {
                        month = String.valueOf((position + 1));
                    }
                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnSubmit.setOnClickListener(v -> {
            nepaliDate = year + "/" + month + "/" + day;
            if (!nepaliDate.isEmpty()) {
                dialog.dismiss();
                if (s.equals("from_date")) {
                    etFromDate.setText(nepaliDate);
                } else {
                    etToDate.setText(nepaliDate);
                }
            } else {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }
        });
        iv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows the platform date picker in spinner mode, opened on today and capped at today, and
     * writes the pick into editText as year-month-day, with month and day padded to two digits.
     */
    private void showCalender(AppCompatEditText editText) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = null;
        long now;

        datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Calendar cal = new GregorianCalendar();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            // DatePicker months are 0-based, hence the + 1 when formatting: the fourth month
            // arrives as 3 and is written as 04.
            cal.set(Calendar.MONTH, view.getMonth());
            cal.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            cal.set(Calendar.YEAR, view.getYear());
            DecimalFormat formatter = new DecimalFormat("00");
            // %S upper-cases its argument, which leaves the padded digits unchanged.
            editText.setText(String.format("%s-%S-%s", cal.get(Calendar.YEAR), formatter.format((cal.get(Calendar.MONTH) + 1)), formatter.format((cal.get(Calendar.DAY_OF_MONTH)))));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker d = datePickerDialog.getDatePicker();
        d.setSpinnersShown(true);
        // The cap is the instant the calendar was created, so no later day can be chosen.
        now = calendar.getTimeInMillis();
        d.setMaxDate(now);
        datePickerDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivCancel.setOnClickListener(v -> transactionhistoryfilterfragment.dismiss());
        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
        });
        Calendar calendar = Calendar.getInstance();
        // Adding -7 to DAY_OF_WEEK moves the date back seven days, so the AD default range runs
        // from a week ago to today.
        calendar.add(Calendar.DAY_OF_WEEK, -7);
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = dateFormat.format(date);
        if (name.equals("AD")) {
            etFromDate.setText(dateFormat.format(date));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            etToDate.setText(currentDateandTime);
        } else {
            etFromDate.setText(defaultDate);
            etToDate.setText(defaultDate);
        }
        etFromDate.setOnClickListener(v -> {
            // An empty saved type is handled like AD, and dateType records which picker was
            // opened.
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
            } else {
                dateType = "BS";
                displayNepaliDatePicker("to_date");
            }
        });
        btnSubmit.setOnClickListener(v -> {
            // Both fields must be non-empty, so after Clear the user has to pick both dates again.
            if (!etFromDate.getText().toString().isEmpty() && !etToDate.getText().toString().isEmpty()) {
                Log.d("lang", lang);
                // In NP the field text goes through UnicodeUtils.toEnglish before it is sent; in
                // EN it is sent exactly as shown.
                if (lang.equals("NP")) {
                    fromDate = UnicodeUtils.toEnglish(etFromDate.getText().toString());
                    toDate = UnicodeUtils.toEnglish(etToDate.getText().toString());
                } else {
                    fromDate = etFromDate.getText().toString();
                    toDate = etToDate.getText().toString();
                }
                // dateType starts as the saved date type and follows the last tapped date field.
                mCallBack.passDates(fromDate, toDate, dateType, action_key);
                transactionhistoryfilterfragment.dismiss();
            } else {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives the filter: the dates as the fields hold them (dash-separated for AD,
     * slash-separated for BS), the dateType that says which, and the action code, which is "0" for
     * All or null if no provider was ever selected.
     */
    public interface callBackTransactionHistory {
        public void passDates(String fromDate, String toDate, String datetype, String action_key);
    }
}
