/*
 * Shows the user's cashless transactions for a date range, or a QR transaction history picked
 * through a filter dialog, in one RecyclerView with an empty layout as the alternative. On
 * creation it reads the stored date type and fills fromDate and toDate with a default range in BS
 * or AD form. It then requests the history and, separately, the access code list that the filter
 * dialog offers. Each request puts a JSON body through AppFunction.encodeToJWT, Base64-encodes it
 * three times and posts it with Retrofit, and the callbacks switch between the list and the empty
 * layout. Both requests share one progress dialog, which each request shows and each callback
 * dismisses.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.CashlessHistoryAdapterNew;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.FonepayQRHistoryAdapter;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListDataItem;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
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

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implements the filter dialog's callback so the dialog can hand back its chosen range, access
 * code, date type and history type.
 */
public class CashlessHistoryFragment extends Fragment implements CashlessCustomerFilterFragment.callBackCashlessHistory {

    private static final String TAG = "Cashless_History";
    /**
     * fromDate and toDate hold the default range set by setUpLanguage; the initial load and
     * refresh send them, and filter results never overwrite them. dateType is "BS" or, by default,
     * "AD".
     */
    String fromDate, toDate, selectedLanguage, imei, dateType;
    CashlessCustomerFilterFragment cashlessFilterFragment;
    TransparentProgressDialog transparentProgressDialog;
    CashlessHistoryAdapterNew cashlessHistoryAdapterNew;
    NepaliDateConverterUtils dateConverter;
    ConnectionDetector connectionDetector;
    /**
     * Name of the SharedPreferences file read in onCreateView for the key date_type.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    TextView emptyLayoutDescription;
    TelephonyInfo telephonyInfo;
    GlobalState state;
    Gson gson;
    /**
     * Access code sent by the initial load and by refresh; nothing in this class reassigns it, so
     * those queries always send "0".
     */
    String access_code = "0";

    @BindView(R.id.rc_cashlessHistory)
    RecyclerView mRv;
    @BindView(R.id.tv_fromDate_cashless)
    TextView tvFromDate;
    @BindView(R.id.tv_toDate_cashless)
    TextView tvToDate;
    @BindView(R.id.emptyLayoutCashless)
    View emptyLayoutCashless;
    @BindView(R.id.cashless_history_tv_refresh)
    LinearLayout mRefresh;
    @BindView(R.id.filter_cashlessHistory)
    LinearLayout btnFilter;

    /**
     * Filled only when the access code request succeeds; until then the filter dialog is handed
     * this empty list.
     */
    List<AccessCodeListDataItem> accessCodeListFromApi = new ArrayList<>();
    /**
     * Cleared at the start of each cashless request and replaced by the list in a successful
     * response; the adapter is built from the response data, not from this field.
     */
    ArrayList<CashlessHistoryResponse.Data> cashlessAccountList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cashless_history, container, false);
        // Binding has to come before any use of the annotated views, which setUpLanguage writes
        // to.
        ButterKnife.bind(this, view);
        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Any stored value other than "BS" is handled as AD by setUpLanguage.
        dateType = sharedPreferences.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        // Needs dateConverter, created just above, because the BS path converts dates with it.
        setUpLanguage();
        transparentProgressDialog = new TransparentProgressDialog(getActivity());

        emptyLayoutCashless.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = (TextView) emptyLayoutCashless.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));

        setUpLanguage();
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // This value is sent under the IMEI key in every request body below.
        imei = telephonyInfo.getImsiSIM1();
        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(getActivity());

        selectedLanguage = state.getPrefsLanguageSelected();
        // Refresh reruns the cashless query from the fields, so it ignores any range, access code
        // or history type last picked in the filter; setUpLanguage recomputes the default range
        // from today and rewrites the date views before the query runs.
        mRefresh.setOnClickListener(view1 -> {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            setUpLanguage();
            fetchCashlessHistory(fromDate, toDate, access_code, dateType);
        });

        connectionDetector = new ConnectionDetector(getActivity());
        // Without a connection only a toast appears and no history is requested, but the access
        // code request below still runs.
        if (connectionDetector.isConnected()) {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            fetchCashlessHistory(fromDate, toDate, access_code, dateType);
        } else
            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");

        // Runs on every view creation, apart from the history request; its result is only used
        // once the filter is opened.
        fetchAccessCodeList();

        btnFilter.setOnClickListener(view1 -> {
            cashlessFilterFragment = new CashlessCustomerFilterFragment("Cashless_History");
            // The dialog gets the access code list as it stands at the tap, so a request that has
            // not yet succeeded leaves it empty.
            cashlessFilterFragment = CashlessCustomerFilterFragment.newInstance("Cashless_History", accessCodeListFromApi);
            cashlessFilterFragment.show(getActivity().getSupportFragmentManager(), cashlessFilterFragment.getTag());
            // Registers this fragment to receive the chosen filter values through
            // passCashlessTransactionData.
            cashlessFilterFragment.setmCallBack(this);
        });

        return view;
    }

    /**
     * Requests the access codes offered by the filter dialog, with filter_type fixed at 1, and
     * stores them in accessCodeListFromApi on success; every other outcome only shows a toast.
     */
    private void fetchAccessCodeList() {

        transparentProgressDialog.show();

        JSONObject loginData = new JSONObject();
        try {
            loginData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user info JSON, parsed into RegisterReturn.
            loginData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            loginData.put("IMEI", imei);
            loginData.put("filter_type", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON object turned into a JWT and then Base64-encoded three times; both
        // history requests use the same scheme.
        String myString = AppFunction.encodeToJWT(loginData);
        String myEncodedString = AppFunction.base64EncodeNtimes(myString, 3);

        Call<AccessCodeListResponse> call = RestClient.getClient().fetchAccessCodeList("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hDYXNobGVzc0ZpbHRlck9wdGlvbnM=", myEncodedString);
        call.enqueue(new Callback<AccessCodeListResponse>() {
            @Override
            public void onResponse(Response<AccessCodeListResponse> response) {
                Log.d("accessCodeListResponse", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // A null status here throws, since it is not checked.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    accessCodeListFromApi = response.body().getData();
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Chooses the default range format from dateType: "BS" goes through the Nepali converter,
     * anything else keeps Gregorian yyyy-MM-dd strings. Both paths set fromDate, toDate and the
     * two date views.
     */
    private void setUpLanguage() {
        if (dateType.equals("BS")) {
            getNepaliDate();

        } else {
            getEnglishDate();

        }
    }

    /**
     * Queries cashless transactions for the given range and access code; the parameters shadow the
     * fields with the same names.
     */
    private void fetchCashlessHistory(String fromDate, String toDate, String accessCode, String dateType) {
        Log.d("apiapi", "cashless --" + toDate + "---" + fromDate + "---" + dateType);
        cashlessAccountList.clear();
        transparentProgressDialog.show();
        JSONObject loginData = new JSONObject();
        try {
            loginData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            loginData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            loginData.put("IMEI", imei);
            loginData.put("access_code", accessCode);
            // Date strings pass through UnicodeUtils.toEnglish before being sent, and date_type
            // tells the server which calendar they use.
            loginData.put("date_from", UnicodeUtils.toEnglish(fromDate));
            loginData.put("date_to", UnicodeUtils.toEnglish(toDate));
            loginData.put("date_type", dateType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String myString = AppFunction.encodeToJWT(loginData);
        String myEncodedString = AppFunction.base64EncodeNtimes(myString, 3);

        Call<CashlessHistoryResponse> call = RestClient.getClient().fetchCustomerTransactionList("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hDYXNoTGVzc1BheW1lbnRMaXN0", myEncodedString);
        call.enqueue(new Callback<CashlessHistoryResponse>() {
            @Override
            public void onResponse(Response<CashlessHistoryResponse> response) {
                Log.d("response", new Gson().toJson(response));
                transparentProgressDialog.dismiss();
                // A null body, an empty list and a non-success status all end in the empty layout
                // with the list hidden; only a non-empty success list shows the RecyclerView.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                } else if (response.body().getStatus().equals("success")) {
                    cashlessAccountList = response.body().getData();
                    Log.d("cashlessAccountList", new Gson().toJson(response.body().getData()));
                    // Example: three returned items hide the empty layout and bind a new adapter;
                    // zero items show the empty layout.
                    if (response.body().getData().size() > 0) {
                        emptyLayoutCashless.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        Log.d("customerTran", new Gson().toJson(response.body()));
                        // A fresh layout manager and adapter are set on each non-empty response,
                        // replacing whatever list was shown before, including a QR history.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        mRv.setLayoutManager(linearLayoutManager);
                        cashlessHistoryAdapterNew = new CashlessHistoryAdapterNew(getActivity(), response.body().getData());
                        mRv.setAdapter(cashlessHistoryAdapterNew);
                    } else {
                        emptyLayoutCashless.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                emptyLayoutCashless.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by the filter dialog. Only the date views are updated; historyType 1 runs the
     * cashless query and any other value runs the QR history query, both with the filter's values.
     */
    @Override
    public void passCashlessTransactionData(String fromDate, String toDate, String accessCode, String dateType, int historyType) {
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
        tvToDate.setText(toDate);
        if (historyType == 1) {
            fetchCashlessHistory(fromDate, toDate, accessCode, dateType);
        } else {
            fetchFonepayQRHistory(fromDate, toDate, accessCode, dateType);

        }
    }

    /**
     * Posts a history request with service_provider "1", service_scope "5" and an empty bank_ac,
     * and shows a non-empty result with the QR history adapter.
     */
    private void fetchFonepayQRHistory(String fromDate, String toDate, String bank_code, String dateType) {
        transparentProgressDialog.show();

        JSONObject loginData = new JSONObject();
        try {
            loginData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            loginData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            loginData.put("IMEI", imei);
            loginData.put("service_provider", "1");
            loginData.put("service_scope", "5");
            // The access code chosen in the filter is sent here as bank_code.
            loginData.put("bank_code", bank_code);
            loginData.put("bank_ac", "");
            loginData.put("date_type", dateType);
            loginData.put("date_from", UnicodeUtils.toEnglish(fromDate));
            loginData.put("date_to", UnicodeUtils.toEnglish(toDate));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String myString = AppFunction.encodeToJWT(loginData);
        String myEncodedString = AppFunction.base64EncodeNtimes(myString, 3);

        Call<IBFTResponse> call = RestClient.getClient().fetchFonepayQRHistory("https://coop-banking.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", myEncodedString);
        call.enqueue(new Callback<IBFTResponse>() {
            @Override
            public void onResponse(Response<IBFTResponse> response) {
                Log.d("fonepay_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                } else if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() > 0) {
                        emptyLayoutCashless.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        // The one-argument LinearLayoutManager constructor gives a vertical,
                        // non-reversed list, the same as the cashless view.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        mRv.setLayoutManager(linearLayoutManager);
                        FonepayQRHistoryAdapter fonepayQRHistoryAdapter = new FonepayQRHistoryAdapter(getActivity(), response.body().getData());
                        mRv.setAdapter(fonepayQRHistoryAdapter);
                    } else {
                        emptyLayoutCashless.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                    emptyLayoutCashless.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Formats the Gregorian start and end dates as yyyy-MM-dd, splits each on "-", and passes the
     * year, month and day numbers to convertFromDate and convertToDate, which set fromDate and
     * toDate.
     */
    private void getNepaliDate() {
        // Range: seven days ago up to today
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DATE, -7);
        Date todayDate7 = calender.getTime();
        SimpleDateFormat sdfStartDate = new SimpleDateFormat("yyyy-MM-dd");
        String start = sdfStartDate.format(todayDate7);
        // Index 0 is the year, 1 the month and 2 the day; Integer.parseInt drops leading zeros, so
        // "07" becomes 7.
        String[] dateDeatils = start.split("-");

        SimpleDateFormat sdfEndDate = new SimpleDateFormat("yyyy-MM-dd");
        String end = sdfEndDate.format(Calendar.getInstance().getTime());
        String[] dateDeatilsEnd = end.split("-");
        convertFromDate(Integer.parseInt(dateDeatils[0]), Integer.parseInt(dateDeatils[1]), Integer.parseInt(dateDeatils[2]));
        convertToDate(Integer.parseInt(dateDeatilsEnd[0]), Integer.parseInt(dateDeatilsEnd[1]), Integer.parseInt(dateDeatilsEnd[2]));
    }

    /**
     * Converts a Gregorian year, month and day with dateConverter and stores the result in
     * fromDate as year/month/day. The month part is whatever getNepaliMonth returns for the month
     * number, and the day is padded to two digits, so 5 becomes "05".
     */
    private void convertFromDate(int year, int month, int date) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, date);
            fromDate = nepaliDate.getYear() + "/"
                    + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" +
                    String.format(Locale.US, "%02d",nepaliDate.getDay());
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does the same conversion as convertFromDate but stores into toDate and its view.
     */
    private void convertToDate(int year, int month, int date) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, date);
            toDate = nepaliDate.getYear() + "/"
                    + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" +
                    String.format(Locale.US, "%02d",nepaliDate.getDay());
            tvToDate.setText(toDate);
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the Gregorian range directly in fromDate and toDate as yyyy-MM-dd strings, with no
     * conversion, and shows them in the date views.
     */
    private void getEnglishDate() {
        // Range: seven days ago up to today
        Calendar calender = Calendar.getInstance();
        // Calendar.add with DAY_OF_WEEK moves by whole days, so -7 lands on the same weekday one
        // week earlier.
        calender.add(Calendar.DAY_OF_WEEK, -7);
        Date todayDate7 = calender.getTime();
        SimpleDateFormat sdfStartDate = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = sdfStartDate.format(todayDate7);

        SimpleDateFormat sdfEndDate = new SimpleDateFormat("yyyy-MM-dd");
        toDate = sdfEndDate.format(Calendar.getInstance().getTime());
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
    }


}
