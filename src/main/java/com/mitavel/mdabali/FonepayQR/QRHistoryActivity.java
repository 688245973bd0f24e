/*
 * Shows the user's cashless and QR payment history for a date range, which starts as the last
 * seven days. onCreate reads the stored date type (AD or BS) and fills fromDate and toDate through
 * setUpLanguage. If a connection exists, it then loads the cashless list, and it always loads the
 * access-code options that the filter sheet offers. Each request sends a JSON body with the
 * cooperative ID, the user's mobile and the getImsiSIM1 value. The callbacks dismiss the shared
 * progress dialog and switch between the RecyclerView and the empty layout. The filter sheet calls
 * back into passCashlessTransactionData, which picks the cashless or the QR history request.
 */
package com.mitavel.mdabali.FonepayQR;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.ScanQrActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.CashlessHistoryAdapterNew;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.FonepayQRHistoryAdapter;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.CashlessCustomerFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListDataItem;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the filter sheet's callback target, so filter choices arrive through
 * passCashlessTransactionData rather than through the activity's own date and access-code fields.
 */
public class QRHistoryActivity extends BaseActivity implements CashlessCustomerFilterFragment.callBackCashlessHistory {

    @BindView(R.id.iv_back_qrHistory)
    LinearLayout backView;

    @BindView(R.id.rc_cashlessHistory)
    RecyclerView mRv;

    @BindView(R.id.emptyLayoutCashless)
    View emptyLayoutCashless;


    /**
     * Name of the preferences file whose "date_type" entry decides whether default dates are built
     * in BS or AD form.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    private static final String TAG = "Cashless_History";
    /**
     * Cleared at the start of each cashless fetch and then replaced by the response's list; the
     * adapter is given the response data directly, not this field.
     */
    ArrayList<CashlessHistoryResponse.Data> cashlessAccountList = new ArrayList<>();

    GlobalState state;
    Gson gson;

    String imei;

    @BindView(R.id.filter_cashlessHistory)
    TextView btnFilter;
    CashlessCustomerFilterFragment cashlessFilterFragment;


    ConnectionDetector connectionDetector;
    String selectedLanguage;
    TextView emptyLayoutDescription;
    CashlessHistoryAdapterNew cashlessHistoryAdapterNew;
    TransparentProgressDialog transparentProgressDialog;
    TelephonyInfo telephonyInfo;

    /**
     * Access code for the first load and for refresh; the filter callback never writes it, so
     * refresh always sends "0".
     */
    String access_code="0";

    @BindView(R.id.tv_fromDate_cashless)
    TextView tvFromDate;
    @BindView(R.id.tv_toDate_cashless)
    TextView tvToDate;
    @BindView(R.id.cashless_history_tv_refresh)
    TextView mRefresh;
    NepaliDateConverterUtils dateConverter;
    /**
     * Display strings for the current range, written by getEnglishDate, convertFromDate or
     * convertToDate; they stay unchanged if a conversion fails.
     */
    String fromDate;
    String toDate;
    String dateType;

    /**
     * Starts empty and is replaced when fetchAccessCodeList succeeds; the filter sheet receives
     * whatever list this holds at the moment it is opened.
     */
    List<AccessCodeListDataItem> accessCodeListFromApi=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_history);
        ButterKnife.bind(this);


        // Opens the scan screen and finishes this one, so pressing back from the scan screen does
        // not return here.
        backView.setOnClickListener(view -> {
            startActivity(new Intent(QRHistoryActivity.this, ScanQrActivity.class));
            this.finish();
        });

        dateConverter = new NepaliDateConverterUtils();

        // Must run before setUpLanguage, which calls equals on dateType; a missing preference
        // gives "AD".
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        setUpLanguage();

        transparentProgressDialog = new TransparentProgressDialog(this);
        emptyLayoutCashless.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayoutCashless.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));


        setUpLanguage();


        telephonyInfo = TelephonyInfo.getInstance(this);

        // The value is stored in imei and sent as the "IMEI" field of every request.
        imei = telephonyInfo.getImsiSIM1();

        gson = new Gson();

        state = GlobalState.singleton;

        connectionDetector = new ConnectionDetector(QRHistoryActivity.this);

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();


        // Refresh recomputes the default seven-day range through setUpLanguage, overwriting the
        // texts just set, and reloads cashless history. Any filter choice, including a QR history
        // view, is dropped.
        mRefresh.setOnClickListener(view -> {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);

            setUpLanguage();
            fetchCashlessHistory(fromDate, toDate,access_code, dateType);

        });
        connectionDetector = new ConnectionDetector(this);

        // Without a connection, only a toast is shown here; the access-code request below is still
        // sent.
        if (connectionDetector.isConnected()) {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);

            fetchCashlessHistory(fromDate, toDate,access_code, dateType);

        } else {
            new CustomToastNew(this)
                    .showNetworkToast("Sorry, No Internet Connection");

        }

        // Runs alongside the history request, so both callbacks share one progress dialog and each
        // dismisses it.
        fetchAccessCodeList();

        // If the sheet is opened before the access-code response arrives, it is built with the
        // empty initial list.
        btnFilter.setOnClickListener(view -> {
            cashlessFilterFragment = new CashlessCustomerFilterFragment(TAG);
            cashlessFilterFragment = CashlessCustomerFilterFragment.newInstance(TAG,accessCodeListFromApi);
            cashlessFilterFragment.show(getSupportFragmentManager(), cashlessFilterFragment.getTag());
            cashlessFilterFragment.setmCallBack(this);
        });


    }



    /**
     * Loads the access codes that the filter sheet offers. The codes are stored only on a
     * "success" status; any other status shows the server's message, and a null body or failure
     * shows a generic error.
     */
    private void fetchAccessCodeList() {


        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is taken by parsing the stored user-info JSON into RegisterReturn,
            // on every request.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("filter_type", 1);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is JWT-encoded and then base64-encoded three times before sending.
        String enc = AppFunction.encodeToJWT(jsonObject);
        enc = AppFunction.base64EncodeNtimes(enc, 3);


        RestClient.getClient().fetchAccessCodeList("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hDYXNobGVzc0ZpbHRlck9wdGlvbnM=", enc).enqueue(new Callback<AccessCodeListResponse>() {
            @Override
            public void onResponse(Response<AccessCodeListResponse> response) {
                Log.d("accessCodeListResponse", new Gson().toJson(response.body()));

                transparentProgressDialog.dismiss();

                if (response.body() == null) {
                    new CustomToastNew(QRHistoryActivity.this)
                            .showErrorToast("Server/Network Issue");
                    return;
                }

                // The status must match "success" exactly, case included; any other value counts
                // as an error.
                if (response.body().getStatus().equals("success")) {

                    accessCodeListFromApi=(response.body().getData());



                } else {
                    new CustomToastNew(QRHistoryActivity.this)
                            .showErrorToast(response.body().getMessage());


                }

            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();

                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(QRHistoryActivity.this)
                        .showErrorToast("Server/Network Issue");

            }
        });

    }


    /**
     * Despite its name, this method only sets the default date range: seven days ago to today, in
     * BS form for "BS" and in yyyy-MM-dd form otherwise.
     */
    private void setUpLanguage() {
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }


    /**
     * Loads the cashless transaction list for the given range and access code, then shows it or
     * the empty layout. Every outcome, including a null body and a network failure, leaves exactly
     * one of the list and the empty view visible.
     */
    private void fetchCashlessHistory(String fromDate, String toDate, String accessCode, String dateType) {

        Log.d("apiapi", "cashless --" + toDate + "---" + fromDate + "---" + dateType);

        // Emptied before the request, so a failed request leaves the field empty; the list already
        // on screen keeps its adapter.
        cashlessAccountList.clear();
        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("access_code", accessCode);
            // Both dates pass through UnicodeUtils.toEnglish, so the same string shown in the text
            // views is what is sent.
            jsonObject.put("date_from", UnicodeUtils.toEnglish(fromDate));
            jsonObject.put("date_to", UnicodeUtils.toEnglish(toDate));
            jsonObject.put("date_type", dateType);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String enc = AppFunction.encodeToJWT(jsonObject);
        enc = AppFunction.base64EncodeNtimes(enc, 3);


        RestClient.getClient().fetchCustomerTransactionList("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hDYXNoTGVzc1BheW1lbnRMaXN0", enc).enqueue(new Callback<CashlessHistoryResponse>() {
            @Override
            public void onResponse(Response<CashlessHistoryResponse> response) {

                Log.d("response", new Gson().toJson(response));

                transparentProgressDialog.dismiss();

                if (response.body() == null) {
                    new CustomToastNew(QRHistoryActivity.this)
                            .showErrorToast("Server/Network Issue");
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    return;
                }

                if (response.body().getStatus().equals("success")) {

                    cashlessAccountList = response.body().getData();
                    Log.d("cashlessAccountList", new Gson().toJson(response.body().getData()));
                    // A success with an empty data list still shows the empty layout instead of an
                    // empty RecyclerView.
                    if (response.body().getData().size() > 0) {
                        emptyLayoutCashless.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        Log.d("customerTran", new Gson().toJson(response.body()));
                        // A new layout manager and adapter are set on each success, replacing
                        // whatever list was shown, including a QR history list.
                        mRv.setLayoutManager(new LinearLayoutManager(QRHistoryActivity.this, RecyclerView.VERTICAL, false));
                        cashlessHistoryAdapterNew = new CashlessHistoryAdapterNew(QRHistoryActivity.this, response.body().getData());
                        mRv.setAdapter(cashlessHistoryAdapterNew);

                    } else {
                        emptyLayoutCashless.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);

                    }

                } else {
                    new CustomToastNew(QRHistoryActivity.this)
                            .showErrorToast(response.body().getMessage());
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();


                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(QRHistoryActivity.this)
                        .showErrorToast("Server/Network Issue");
                emptyLayoutCashless.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Called by the filter sheet. The dates are shown and passed straight to the request, but they
     * are not stored in fromDate, toDate, access_code or dateType, so a later refresh ignores
     * them.
     */
    @Override
    public void passCashlessTransactionData(String fromDate, String toDate, String accessCode, String dateType, int historyType) {

        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
        tvToDate.setText(toDate);

        // historyType 1 selects cashless history; every other value selects QR history.
        if (historyType == 1) {
            fetchCashlessHistory(fromDate, toDate, accessCode, dateType);
        } else {
            fetchFonepayQRHistory(fromDate, toDate, accessCode, dateType);
        }



    }

    /**
     * Loads QR payment history through a separate endpoint and shows it with its own adapter in
     * the same RecyclerView. A null body or a network failure only shows a toast and leaves the
     * previous list or empty view as it was.
     */
    private void fetchFonepayQRHistory(String fromDate, String toDate, String accessCode, String dateType) {
        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // Fixed service_provider and service_scope codes identify this history type; bank_ac
            // is sent empty.
            jsonObject.put("service_provider", "1");
            jsonObject.put("service_scope", "5");
            // the filter's access code is sent as bank_code
            jsonObject.put("bank_code", accessCode);
            jsonObject.put("bank_ac", "");
            jsonObject.put("date_type", dateType);
            jsonObject.put("date_from", UnicodeUtils.toEnglish(fromDate));
            jsonObject.put("date_to", UnicodeUtils.toEnglish(toDate));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String enc = AppFunction.encodeToJWT(jsonObject);
        enc = AppFunction.base64EncodeNtimes(enc, 3);

        RestClient.getClient().fetchFonepayQRHistory("https://coop-bank.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", enc).enqueue(new Callback<IBFTResponse>() {
            @Override
            public void onResponse(Response<IBFTResponse> response) {

                Log.d("fonepay_response", new Gson().toJson(response.body()));

                transparentProgressDialog.dismiss();

                if (response.body() == null) {
                    new CustomToastNew(QRHistoryActivity.this)
                            .showErrorToast("Server/Network Issue");
                    return;
                }

                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() > 0) {
                        emptyLayoutCashless.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        // The default LinearLayoutManager constructor gives a vertical list,
                        // matching the cashless view.
                        mRv.setLayoutManager(new LinearLayoutManager(QRHistoryActivity.this));
                        FonepayQRHistoryAdapter fonepayAdapter = new FonepayQRHistoryAdapter(QRHistoryActivity.this, response.body().getData());
                        mRv.setAdapter(fonepayAdapter);
                    } else {
                        emptyLayoutCashless.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }

                } else {
                    new CustomToastNew(QRHistoryActivity.this)
                            .showErrorToast(response.body().getMessage());
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                new CustomToastNew(QRHistoryActivity.this)
                        .showErrorToast("Server/Network Issue");

            }
        });
    }


    /**
     * Computes today and the date seven days back, then converts both to BS and stores them in
     * toDate and fromDate.
     */
    private void getNepaliDate() {
        Calendar cal = Calendar.getInstance();
        // Adding -7 to DATE rolls back across month and year boundaries.
        cal.add(Calendar.DATE, -7);
        Date date_week_ago = cal.getTime();
        // Formatting as yyyy-MM-dd and splitting on "-" gives year, month and day strings; for
        // example, a month of 03 and a day of 08 parse to 3 and 8. Months here start at 1.
        String d[] = new SimpleDateFormat("yyyy-MM-dd").format(date_week_ago).split("-");
        String d1[] = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()).split("-");

        convertFromDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        convertToDate(Integer.parseInt(d1[0]), Integer.parseInt(d1[1]), Integer.parseInt(d1[2]));

    }


    /**
     * Converts one AD date to BS and stores it as fromDate, in the form year/month/day, with the
     * month produced by getNepaliMonth and the day always two digits, so day 5 becomes "05".
     */
    private void convertFromDate(int year, int month, int day) {
        try {
            Model model = dateConverter.getNepaliDate(year, month, day);
            fromDate = (model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" +
                    String.format(Locale.US, "%02d", model.getDay()));
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same conversion and formatting as convertFromDate, but the result is written to toDate and
     * tvToDate.
     */
    private void convertToDate(int year, int month, int day) {
        try {
            Model model = dateConverter.getNepaliDate(year, month, day);
            toDate = (model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" +
                    String.format(Locale.US, "%02d", model.getDay()));
            tvToDate.setText(toDate);
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sets fromDate and toDate to the AD range from seven days ago to today, both in yyyy-MM-dd
     * form, and shows them.
     */
    private void getEnglishDate() {

        Calendar cal = Calendar.getInstance();
        // Calendar.add treats DAY_OF_WEEK like DATE, so this moves back seven whole days, crossing
        // month and year boundaries.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date date_week_ago = cal.getTime();

        // SimpleDateFormat here uses the device's default locale, and the result is what gets sent
        // after UnicodeUtils.toEnglish.
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(date_week_ago);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());


        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);

    }

}
