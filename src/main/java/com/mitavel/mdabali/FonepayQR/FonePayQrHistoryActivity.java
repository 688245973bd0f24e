/*
 * Shows QR transaction history fetched from a remote endpoint for a date range. onCreate reads the
 * saved date type (AD or BS) and computes a default range of the last seven days into fromDate and
 * toDate. When a connection is available, it requests the history, and the refresh control repeats
 * this with a freshly computed range. The filter control opens FonepayHistoryFilterFragment, which
 * calls back into passData with its own dates, bank code and date type. Each request builds a JSON
 * body and encodes it through AppFunction, and the Retrofit callback either fills the RecyclerView
 * or shows the empty layout.
 */
package com.mitavel.mdabali.FonepayQR;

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
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.FonepayQRHistoryAdapter;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Receives the filter fragment's chosen values through passData.
 */
public class FonePayQrHistoryActivity extends BaseActivity implements FonepayHistoryFilterFragment.callBackFonepayHistory {
    @BindView(R.id.fonepay_history_rv)
    RecyclerView mRv;
    @BindView(R.id.fonepay_history_from_date_tv)
    TextView tvFromDate;
    @BindView(R.id.fonepay_history_to_date_tv)
    TextView tvToDate;
    @BindView(R.id.emptyLayoutFonepay)
    View emptyLayoutCashless;
    /**
     * Not bound by annotation; it is found inside the empty layout in onCreate, so it can only be
     * used after binding.
     */
    TextView emptyLayoutDescription;
    @BindView(R.id.fonepay_history_tv_refresh)
    TextView mRefresh;
    @BindView(R.id.fonepay_history_filter_tv)
    TextView btnFilter;
    String selectedLanguage;
    @BindView(R.id.iv_back_qrHistory)
    LinearLayout backView;
    /**
     * Name of the SharedPreferences file that holds the "date_type" setting read in onCreate.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    NepaliDateConverterUtils dateConverter;
    GlobalState state;
    String dateType;
    ConnectionDetector connectionDetector;
    TelephonyInfo telephonyInfo;

    FonepayHistoryFilterFragment fonepayHistoryFilterFragment;

    /**
     * Default range strings, null until setUpLanguage runs; a failed BS conversion leaves the
     * previous value in place.
     */
    String fromDate, toDate;
    TransparentProgressDialog transparentProgressDialog;
    Gson gson;
    /**
     * imei holds the value returned by TelephonyInfo.getImsiSIM1 and is sent as the IMEI field of
     * every request.
     */
    String imei, merchant_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fone_pay_qr_history);
        // The view fields are looked up from the content view set on the previous line, so binding
        // must come before any use of them.
        ButterKnife.bind(this);
        backView.setOnClickListener(view -> onBackPressed());
        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences sharedPrefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Any value other than "BS", including the default "AD", makes setUpLanguage produce
        // Gregorian yyyy-MM-dd dates.
        dateType = sharedPrefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        transparentProgressDialog = new TransparentProgressDialog(this);
        emptyLayoutCashless.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayoutCashless.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));
        // Needs dateType and dateConverter from the lines above, and fills fromDate and toDate,
        // which the first fetch below relies on.
        setUpLanguage();
        telephonyInfo = TelephonyInfo.getInstance(this);
        imei = telephonyInfo.getImsiSIM1();
        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(this);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // The text set first is overwritten at once by setUpLanguage, which recomputes the
        // seven-day default. Because passData never writes fromDate or toDate, a refresh always
        // returns to that default range rather than the last filtered one.
        mRefresh.setOnClickListener(view -> {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            setUpLanguage();
            fetchFonepayQRHistory(fromDate, toDate, merchant_code, dateType);
        });

        connectionDetector = new ConnectionDetector(this);
        // Without a connection no request is made and only a toast is shown.
        if (connectionDetector.isConnected()) {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            fetchFonepayQRHistory(fromDate, toDate, merchant_code, dateType);
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
        // The fragment reports the chosen range back through passData, which is registered with
        // setmCallBack after show().
        btnFilter.setOnClickListener(view -> {
            fonepayHistoryFilterFragment = new FonepayHistoryFilterFragment(FonePayQrHistoryActivity.this);
            fonepayHistoryFilterFragment = FonepayHistoryFilterFragment.newInstance(FonePayQrHistoryActivity.this);
            fonepayHistoryFilterFragment.show(getSupportFragmentManager(), fonepayHistoryFilterFragment.getTag());
            fonepayHistoryFilterFragment.setmCallBack(FonePayQrHistoryActivity.this);
        });
    }

    private void setUpLanguage() {
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }

    /**
     * Shows the progress dialog, sends one request, and hides the dialog in either callback, so
     * every call must reach onResponse or onFailure to clear it. bank_code fills the bank_code
     * field and dateType is sent as date_type next to the two dates.
     */
    private void fetchFonepayQRHistory(String dateFrom, String dateTo, String bank_code, String dateType) {
        transparentProgressDialog.show();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the user info JSON kept in GlobalState, parsed into
            // RegisterReturn on every call.
            jsonObject.put("req_mobile",new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI",imei);
            jsonObject.put("service_provider","1");
        jsonObject.put("service_scope","5");
        jsonObject.put("bank_code",bank_code);
        jsonObject.put("bank_ac","");
        jsonObject.put("date_type",dateType);
        jsonObject.put("date_from", UnicodeUtils.toEnglish(dateFrom));
        jsonObject.put("date_to",UnicodeUtils.toEnglish(dateTo));

        } catch (JSONException e) {
            // After a JSONException the request is still sent, carrying only the fields added
            // before the failure.
            e.printStackTrace();
        }
        // The JSON goes through AppFunction.encodeToJWT, then AppFunction.base64EncodeNtimes with
        // a count of 3; only that final string is sent.
        String encodedData = AppFunction.encodeToJWT(jsonObject);
        String encoded = AppFunction.base64EncodeNtimes(encodedData, 3);

        // enqueue runs the request asynchronously, so this method returns before either callback
        // runs.
        RestClient.getClient().fetchFonepayQRHistory("https://coop-server.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", encoded).enqueue(new Callback<IBFTResponse>() {
            @Override
            public void onResponse(Response<IBFTResponse> response) {
                Log.d("fonepay_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // A non-2xx or empty body is reported the same way as a network failure.
                if (response.body() == null) {
                    new CustomToastNew(FonePayQrHistoryActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Only the exact status "success" counts; any other status shows the server's
                // message together with the empty layout.
                if (response.body().getStatus().equals("success")) {
                    // A successful but empty list shows the empty layout rather than an error.
                    if (response.body().getData().size() > 0) {
                        emptyLayoutCashless.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        // Each successful load builds a new layout manager and adapter, replacing
                        // whatever list was shown before.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FonePayQrHistoryActivity.this);
                        mRv.setLayoutManager(linearLayoutManager);
                        FonepayQRHistoryAdapter qrAdapter = new FonepayQRHistoryAdapter(FonePayQrHistoryActivity.this,response.body().getData());
                        mRv.setAdapter(qrAdapter);
                    } else {
                        emptyLayoutCashless.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                } else {
                    new CustomToastNew(FonePayQrHistoryActivity.this).showErrorToast(response.body().getMessage());
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Dismissed here as well, so the dialog does not stay on screen after a network
                // failure.
                transparentProgressDialog.dismiss();
                new CustomToastNew(FonePayQrHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Computes the BS default range: it formats the date seven days back and today as yyyy-MM-dd,
     * splits each on "-" into year, month and day, and hands the parsed numbers to convertFromDate
     * and convertToDate. A month part of "03", for example, parses to the int 3.
     */
    private void getNepaliDate() {

        //For Current Date
        Calendar calendar = Calendar.getInstance();

        // Go back seven days
        calendar.add(Calendar.DAY_OF_MONTH, -7);

        Date nextYear = calendar.getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String tv = sdf1.format(nextYear);

        String[] dateSplitToBeMinus = tv.split("-");

        // A separate Calendar is needed because the first one has already been moved back seven
        // days.
        Calendar calendar1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(calendar1.getTime());
        String[] dateSplitOfCurrent = currentDate.split("-");

        convertFromDate(Integer.parseInt(dateSplitToBeMinus[0]), Integer.parseInt(dateSplitToBeMinus[1]), Integer.parseInt(dateSplitToBeMinus[2]));

        convertToDate(Integer.parseInt(dateSplitOfCurrent[0]), Integer.parseInt(dateSplitOfCurrent[1]), Integer.parseInt(dateSplitOfCurrent[2]));
    }

    /**
     * Converts a Gregorian year, month and day to a BS date through dateConverter and formats it
     * as year/month/day. The month comes from NepaliDateConverterUtils.getNepaliMonth and the day
     * is zero-padded, so day 5 becomes "05". On IllegalArgumentException fromDate is left
     * unchanged and only a toast is shown.
     */
    private void convertFromDate(int currentYear, int currentMonth, int currentDate) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(currentYear, currentMonth, currentDate);
            fromDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same conversion as convertFromDate, but the result goes to toDate and its text view.
     */
    private void convertToDate(int currentYear, int currentMonth, int currentDate) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(currentYear, currentMonth, currentDate);
            toDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            tvToDate.setText(toDate);
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Computes the AD default range as plain yyyy-MM-dd strings; unlike the BS path, nothing here
     * catches a failure, and fromDate and toDate are set on every call.
     */
    private void getEnglishDate() {
        //For Current Date
        Calendar calendar = Calendar.getInstance();

        // Go back seven days
        calendar.add(Calendar.DAY_OF_WEEK, -7);

        Date nextYear = calendar.getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String tv = sdf1.format(nextYear);

        // Get Today date here
        Calendar calendar1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(calendar1.getTime());

        fromDate = tv;
        toDate = currentDate;

        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
    }

    /**
     * Shows and fetches the fragment's range, bank code and date type for this request only; none
     * of them are stored in the activity's fields.
     */
    @Override
    public void passData(String dateFrom, String dateTo, String bank_code,String dateType) {
        tvFromDate.setText(dateFrom);
        tvToDate.setText(dateTo);
        fetchFonepayQRHistory(dateFrom, dateTo, bank_code,dateType);

    }
}
