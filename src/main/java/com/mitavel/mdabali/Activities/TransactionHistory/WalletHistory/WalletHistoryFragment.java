/*
 * Shows the user's wallet transactions for a date range, fetched from the server and handed to
 * WalletHistoryAdapter. onCreateView reads the stored date type, "AD" by default or "BS", and
 * fills the from and to dates with the last seven days in that calendar. It then fetches at once
 * if the device is connected. The refresh button refetches that default range, and the filter
 * dialog calls back into passIBFTData with the user's range. Each fetch builds a JSON request,
 * encodes it and posts it asynchronously, then shows either the list or the empty layout.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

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
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.ListItem;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTWalletFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class WalletHistoryFragment extends Fragment implements IBFTWalletFilterFragment.callBackIBFTWalletHistory {

    private static final String TAG = "Wallet_History";
    String imei;
    LinearLayout btnFilter;
    GlobalState state;
    @BindView(R.id.fragment_wallet_history_rv)
    RecyclerView mRv;
    /**
     * Sent as bank_ac. It stays "0" because passIBFTData passes the filter's account straight to
     * the fetch instead of storing it.
     */
    String walletAcc = "0";
    TelephonyInfo telephonyInfo;
    List<ListItem> consolidatedList = new ArrayList<>();
    @BindView(R.id.tv_fromDate_wallet)
    TextView tvFromDate;
    @BindView(R.id.tv_toDate_wallet)
    TextView tvToDate;

    @BindView(R.id.emptyLayoutWalletHistory)
    View emptyLayoutWalletHistory;
    /**
     * Not bound by ButterKnife; onCreateView finds it inside the empty layout.
     */
    TextView emptyLayoutDescription;
    @BindView(R.id.wallet_history_tv_refresh)
    LinearLayout mRefresh;
    TransparentProgressDialog transparentProgressDialog;
    String selectedLanguage;
    IBFTWalletFilterFragment walletFilterFragment;
    /**
     * Name of the preferences file whose "date_type" entry picks the calendar, "AD" or "BS".
     */
    public static final String MY_PREFS_NAME = "Date_type";
    NepaliDateConverterUtils dateConverter;
    /**
     * fromDate and toDate hold the default seven-day range from setUpLanguage. tranType stays "0"
     * for the same reason as walletAcc.
     */
    String dateType, fromDate, toDate, tranType = "0";
    ConnectionDetector connectionDetector;

    Gson gson;
    String walletCode;

    public WalletHistoryFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallet_history, container, false);
        // Binding must come first, because every @BindView field used below is null until this
        // call.
        ButterKnife.bind(this, v);
        emptyLayoutWalletHistory.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayoutWalletHistory.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));
        btnFilter = v.findViewById(R.id.fragment_wallet_history_btn_filter);
        transparentProgressDialog = new TransparentProgressDialog(getActivity());
        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Read before setUpLanguage, which needs it to pick the calendar.
        dateType = prefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        // Fills fromDate and toDate before the first fetch below, which sends them.
        setUpLanguage();

        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // imei holds the value of getImsiSIM1 and is sent under the "IMEI" request key.
        imei = telephonyInfo.getImsiSIM1();

        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(getActivity());
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Refresh rebuilds the default seven-day range and fetches with account "0" and type "0",
        // so any range chosen in the filter is dropped.
        mRefresh.setOnClickListener(v1 -> {
            setUpLanguage();
            fetchWalletHistory(fromDate, toDate, walletAcc, dateType, tranType);
        });
        connectionDetector = new ConnectionDetector(getActivity());
        // When offline, only a toast shows and nothing is fetched; the refresh button can retry
        // later.
        if (connectionDetector.isConnected()) {
            fetchWalletHistory(fromDate, toDate, walletAcc, dateType, tranType);
        } else {
            CustomToastNew customToastNew = new CustomToastNew(getActivity());
            customToastNew.showNetworkToast("Sorry, No Internet Connection");
        }
        // The filter dialog is offered this one-entry list.
        ArrayList<String> paymentList = new ArrayList<>();
        paymentList.add("Esewa");
        btnFilter.setOnClickListener(v1 -> {
            walletFilterFragment = new IBFTWalletFilterFragment(TAG);
            walletFilterFragment = IBFTWalletFilterFragment.newInstanceWallet(TAG, paymentList);
            walletFilterFragment.show(getActivity().getSupportFragmentManager(), walletFilterFragment.getTag());
            // The dialog answers through passIBFTData, which starts a new fetch.
            walletFilterFragment.setmCallBack(this);
        });

        return v;
    }


    /**
     * Picks the calendar for the default range: "BS" gives Nepali dates, and any other value gives
     * Gregorian yyyy-MM-dd.
     */
    private void setUpLanguage() {
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }

    private void fetchWalletHistory(final String fromDate, final String toDate, final String walletAc,
                                    final String dateType, final String tranType) {
        consolidatedList.clear();
        // The dialog opened here is dismissed in both onResponse and onFailure.
        transparentProgressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is parsed from the stored user-info JSON on every call, not
            // cached.
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO()
                    , RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("service_provider", "0");
            object.put("service_scope", "2");
            object.put("date_from", UnicodeUtils.toEnglish(fromDate));
            object.put("date_to", UnicodeUtils.toEnglish(toDate));
            object.put("bank_ac", walletAc);
            object.put("date_type", dateType);
            object.put("tran_type", tranType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // encode the request payload as JWT, then base64 three times
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        Call<WalletTransactionResponse> call = RestClient.getClient().fetchWalletHistory("https://mobile-coop.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", encodedData);
        // enqueue returns at once; the list or the empty layout is only updated inside the
        // callbacks.
        call.enqueue(new Callback<WalletTransactionResponse>() {
            @Override
            public void onResponse(Response<WalletTransactionResponse> response) {
                Log.d("wallet_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // Success needs a body whose status is exactly "success". Any other status shows
                // the server's message, and a null body shows a fixed fallback.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() > 0) {
                        emptyLayoutWalletHistory.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        // Each successful reply gets a new layout manager and adapter, replacing
                        // whatever list was shown. The adapter sorts the reply's list in place.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        mRv.setLayoutManager(layoutManager);
                        WalletHistoryAdapter walletHistoryAdapter = new WalletHistoryAdapter(getActivity(), response.body().getData());
                        mRv.setAdapter(walletHistoryAdapter);
                    } else {
                        // An empty but successful reply shows the empty layout with no toast.
                        emptyLayoutWalletHistory.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                } else {
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                    emptyLayoutWalletHistory.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed call leaves the view as an empty history with a generic error toast.
                emptyLayoutWalletHistory.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                transparentProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Groups records by exact payment-date string, keeping input order within each group, while
     * HashMap gives no order between groups. For example, dates X, Y, X map X to the first and
     * third records and Y to the second.
     */
    private HashMap<String, List<IBFTResponse.Data>> groupDataIntoHashMap(List<IBFTResponse.Data> listOfPojo) {
        HashMap<String, List<IBFTResponse.Data>> groupedHashMap = new HashMap<String, List<IBFTResponse.Data>>();
        for (IBFTResponse.Data pojoObject : listOfPojo) {
            String hashMapKey = pojoObject.getPAYMENT_DATE();
            Log.d("hasmap", new Gson().toJson(hashMapKey));
            if (groupedHashMap.containsKey(hashMapKey)) {
                List<IBFTResponse.Data> list = groupedHashMap.get(hashMapKey);
                list.add(pojoObject);
            } else {
                List<IBFTResponse.Data> list = new ArrayList<IBFTResponse.Data>();
                list.add(pojoObject);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        return groupedHashMap;
    }

    @Override
    public void passIBFTData(String fromDate, String toDate, String tranfrBank, String accountNo, String bankCode, String tranType) {
        fetchWalletHistory(fromDate, toDate, accountNo, dateType, tranType);
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
    }

    /**
     * Works out the Gregorian date seven days back and today's date, formats each as yyyy-MM-dd
     * and splits it. The month handed to the converter is therefore 1 to 12, and a formatted day
     * "07" parses to 7.
     */
    private void getNepaliDate() {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, -7);
        Date previousDate = today.getTime();
        String str = new SimpleDateFormat("yyyy-MM-dd").format(previousDate);
        String todaydate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String[] parts = str.split("-");
        String[] partsToday = todaydate.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);

        int year1 = Integer.parseInt(partsToday[0]);
        int month1 = Integer.parseInt(partsToday[1]);
        int day1 = Integer.parseInt(partsToday[2]);

        convertFromDate(year, month, day);
        convertToDate(year1, month1, day1);
    }

    /**
     * The day is zero-padded with Locale.US so its digits stay ASCII; for example, day 5 gives
     * "05". The month text comes from getNepaliMonth. An IllegalArgumentException from the
     * converter only shows a toast, so fromDate keeps its earlier value.
     */
    private void convertFromDate(int year, int month, int day) {
        try {
            Model model = dateConverter.getNepaliDate(year, month, day);
            fromDate = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" +
                    String.format(Locale.US, "%02d", model.getDay());
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    //convert to nepali
    private void convertToDate(int year1, int month1, int day1) {
        // Same as convertFromDate but for toDate and its label; on an out-of-range date, toDate
        // keeps its earlier value.
        try {
            Model model1 = dateConverter.getNepaliDate(year1, month1, day1);
            toDate = model1.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model1.getMonth())) + "/" +
                    String.format(Locale.US, "%02d", model1.getDay());
            tvToDate.setText(toDate);
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    //get date english
    private void getEnglishDate() {
        // Adding -7 to DAY_OF_WEEK moves the date back seven days, crossing month and year ends as
        // needed. The range is therefore the last week up to today.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_WEEK, -7);
        Date previousDate = today.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(previousDate);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
    }

}
