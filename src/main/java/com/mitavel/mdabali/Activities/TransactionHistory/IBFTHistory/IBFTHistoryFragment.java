/*
 * Shows the user's transfer history for a date range in a RecyclerView, and switches to an
 * empty-state layout when there is nothing to show. On creation it reads the saved date type and
 * builds a default range from seven days ago to today, either as Gregorian dates or as converted
 * Nepali dates. If the device is connected, it then requests the history and, separately, the
 * destination bank list. The bank list is kept in dataItems and handed to a filter dialog, which
 * calls back through passIBFTData to issue a new history request. Each request is a JSON object
 * passed through encodeToJWT and then base64-encoded three times.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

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
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTWalletFilterFragment;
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
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class IBFTHistoryFragment extends Fragment implements IBFTWalletFilterFragment.callBackIBFTWalletHistory {

    /**
     * Also passed to the filter dialog when it is created.
     */
    private static final String TAG = "IBFT_History";
    Gson gson;
    GlobalState state;
    TelephonyInfo telephonyInfo;
    /**
     * Holds the value returned by getImsiSIM1, which is sent in requests under the "IMEI" key.
     */
    String imei;


    @BindView(R.id.fragment_ibft_history_rv)
    RecyclerView mRv;
    @BindView(R.id.tv_fromDate_IBFT)
    TextView tvFromDate;
    @BindView(R.id.tv_toDate_IBFT)
    TextView tvToDate;

    @BindView(R.id.emptyLayoutBankTransfer)
    View emptyLayoutBankTransfer;
    @BindView(R.id.ibft_history_tv_refresh)
    LinearLayout mRefresh;
    /**
     * Not bound by annotation; it is looked up by id in onCreateView.
     */
    LinearLayout btnFilter;
    /**
     * fromDate and toDate hold the default range built in onCreateView; in BS mode either stays
     * null if its conversion throws.
     */
    String fromDate, toDate, selectedLanguage;
    TextView emptyLayoutDescription;

    NepaliDateConverterUtils dateConverter;

    TransparentProgressDialog transparentProgressDialog;
    ConnectionDetector connectionDetector;

    /**
     * These "0" defaults are sent by the first request and by refresh; filter values from the
     * dialog go straight into one request and are never written back here.
     */
    String bankCode = "0";
    String bankAcc = "0";
    /**
     * Either "AD" or "BS" from preferences; it decides how the default range is built and is sent
     * with every history request, including filtered ones.
     */
    String dateType;
    String tranType = "0";

    IBFTWalletFilterFragment ibftFilterFragment;
    /**
     * Destination banks from getDestinationBankList; this stays null until that call succeeds.
     */
    List<DataItem> dataItems;

    /**
     * Name of the SharedPreferences file that holds the "date_type" key.
     */
    public static final String MY_PREFS_NAME = "Date_type";


    public IBFTHistoryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_i_b_f_t_history, container, false);
        // Binding must come before any bound view is touched below.
        ButterKnife.bind(this, v);
        emptyLayoutBankTransfer.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayoutBankTransfer.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));
        btnFilter = v.findViewById(R.id.fragment_ibft_history_btn_filter);


        transparentProgressDialog = new TransparentProgressDialog(getActivity());
        dateConverter = new NepaliDateConverterUtils();
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        imei = telephonyInfo.getImsiSIM1();
        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(getActivity());
        selectedLanguage = state.getPrefsLanguageSelected();


        // "AD" is used when the key is absent, and only the exact string "BS" selects the Nepali
        // range.
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");//"AD" is the default value.
        Log.d("date_type==>", dateType);

        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }


        connectionDetector = new ConnectionDetector(getActivity());

        if (connectionDetector.isConnected()) {

            // The dates are shown and requested only when connected; offline, only a toast
            // appears.
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            fetchIBFTHistory(fromDate, toDate, bankCode, bankAcc, dateType, tranType);
            // Both requests run at once and share transparentProgressDialog, so whichever response
            // arrives first dismisses it.
            getDestinationBankList();
        } else {
            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
        }


        // Refresh reuses the default range and the field filters, not the values last chosen in
        // the filter dialog.
        mRefresh.setOnClickListener(v1 -> {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            fetchIBFTHistory(fromDate, toDate, bankCode, bankAcc, dateType, tranType);
        });

        btnFilter.setOnClickListener(view -> {
            ibftFilterFragment = new IBFTWalletFilterFragment(TAG);
            // The bank list is passed as it stands, so a tap before the bank list response passes
            // null; the callback is set so the dialog reports back through passIBFTData.
            ibftFilterFragment = IBFTWalletFilterFragment.newInstanceIBFT(TAG, dataItems);
            ibftFilterFragment.show(getActivity().getSupportFragmentManager(), ibftFilterFragment.getTag());
            ibftFilterFragment.setmCallBack(IBFTHistoryFragment.this);
        });
        return v;
    }

    /**
     * Posts one history request and updates the list or the empty layout when the asynchronous
     * response arrives.
     */
    private void fetchIBFTHistory(String fromDate, String toDate, String
            bankCode, String accNo, String dateType, String tranType) {
        transparentProgressDialog.show();
        Log.d("datedate",
                UnicodeUtils.toEnglish(fromDate) + "---" + UnicodeUtils.toEnglish(toDate));
        Log.d("datedate", accNo + "---" + dateType);
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user JSON, which Gson parses into
            // RegisterReturn.
            object.put("req_mobile", gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("service_provider", "0");
            object.put("service_scope", "1");
            object.put("bank_code", bankCode);
            object.put("bank_ac", accNo);
            object.put("date_type", dateType);
            object.put("tran_type", tranType);
            object.put("date_from", UnicodeUtils.toEnglish(fromDate));
            object.put("date_to", UnicodeUtils.toEnglish(toDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is wrapped by encodeToJWT, then base64EncodeNtimes is applied three times; the
        // result is the only payload sent.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().fetchIBFTHistory("https://coop-banking.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", encodedData).enqueue(new Callback<IBFTResponse>() {
            @Override
            public void onResponse(Response<IBFTResponse> response) {
                Log.d("ibft_response", new Gson().toJson(response.body()));
                // Dismissing first means every path below, including the early return, leaves no
                // spinner showing.
                transparentProgressDialog.dismiss();
                // An error response with no body shows the empty state.
                if (response.body() == null) {
                    emptyLayoutBankTransfer.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    return;
                }
                // There are three outcomes: success with rows fills the list, success with no rows
                // shows the empty layout, and any other status shows the server message in a toast
                // plus the empty layout.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() > 0) {
                        emptyLayoutBankTransfer.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        // Each response gets a new manager and adapter, so the list shows only the
                        // latest request's rows.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        mRv.setLayoutManager(manager);
                        final IBFTHistoryAdapter adapter = new IBFTHistoryAdapter(getActivity(),
                                response.body().getData());
                        mRv.setAdapter(adapter);
                    } else {
                        emptyLayoutBankTransfer.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                    emptyLayoutBankTransfer.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network and parse failures show the same empty state as an empty result, plus a
                // generic toast.
                transparentProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                emptyLayoutBankTransfer.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Groups rows by PAYMENT_DATE, and each list keeps its rows in input order; for example, rows
     * dated A, B, A give {A: [row1, row3], B: [row2]}. Empty input gives an empty map, and the key
     * order is not defined.
     */
    private HashMap<String, List<IBFTResponse.Data>> groupDataIntoHashMap(List<IBFTResponse.Data> listOfPojosOfSimilarTypes) {
        HashMap<String, List<IBFTResponse.Data>> groupedHashMap = new HashMap<>();

        for (IBFTResponse.Data pojoObject : listOfPojosOfSimilarTypes) {

            String hashMapKey = pojoObject.getPAYMENT_DATE();
            Log.d("hasmap", new Gson().toJson(hashMapKey));

            if (groupedHashMap.containsKey(hashMapKey)) {
                // The key is already in the HashMap; add the pojo object
                // against the existing key.
                groupedHashMap.get(hashMapKey).add(pojoObject);
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                List<IBFTResponse.Data> list = new ArrayList<>();
                list.add(pojoObject);
                groupedHashMap.put(hashMapKey, list);
            }
        }

        return groupedHashMap;
    }

    /**
     * Fetches destination banks for the filter dialog; the response only updates dataItems and
     * shows nothing to the user on failure.
     */
    private void getDestinationBankList() {

        transparentProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("service_provider", "1003");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().fetchBankList("https://coop-banking.example/mobilebanking/ibft/api/v1/ay123opZmV0Y2hCYW5rTGlzdA==", encodedData).enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Response<BankListResponse> response) {
                Log.d("response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // A null body or a non-success status leaves dataItems unchanged.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("Bank_Success_Response", new Gson().toJson(response.body()));
                    dataItems = response.body().getData();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Called by the filter dialog. Its dateType argument is ignored in favour of this.dateType
     * from preferences, and the chosen filters apply to this one request only.
     */
    @Override
    public void passIBFTData(String fromDate, String toDate, String bankCode, String bankAcc, String dateType, String tranType) {
        Log.d("IBFT_data", fromDate + toDate + bankCode + bankAcc);
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
        fetchIBFTHistory(fromDate, toDate, bankCode, bankAcc, this.dateType, tranType);
    }

    /**
     * Formats seven days ago and today as yyyy-MM-dd, splits each on "-" and parses the parts as
     * ints before conversion; a part such as "07" parses to 7.
     */
    private void getNepaliDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so early in a month the range
        // starts in the previous month.
        cal.add(Calendar.DAY_OF_MONTH, -7);
        Date newCalFrom = cal.getTime();
        String formattedFromDate = new SimpleDateFormat("yyyy-MM-dd").format(newCalFrom);
        String formattedToDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String[] separatedFromDate = formattedFromDate.split("-");
        String[] separatedToDate = formattedToDate.split("-");
        int fromYear = Integer.parseInt(separatedFromDate[0]);
        int fromMonth = Integer.parseInt(separatedFromDate[1]);
        int fromDay = Integer.parseInt(separatedFromDate[2]);

        int toYear = Integer.parseInt(separatedToDate[0]);
        int toMonth = Integer.parseInt(separatedToDate[1]);
        int toDay = Integer.parseInt(separatedToDate[2]);
        convertFromDate(fromYear, fromMonth, fromDay);
        convertToDate(toYear, toMonth, toDay);
    }

    private void convertFromDate(int year, int month, int day) {
        try {
            Model nepDate = dateConverter.getNepaliDate(year, month, day);
            // Joins year, month and day with "/"; the month goes through getNepaliMonth and the
            // day is zero-padded with Western digits, so 5 becomes "05".
            fromDate = nepDate.getYear() + "/" + (NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepDate.getDay()));
            Log.d("Fromdate", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void convertToDate(int year, int month, int day) {
        try {
            Model nepDate = dateConverter.getNepaliDate(year, month, day);
            // Uses the same format as convertFromDate.
            toDate = nepDate.getYear() + "/" + (NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepDate.getDay()));
            Log.d("Todate", toDate);

        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The Gregorian default range keeps the "-" separators of yyyy-MM-dd, unlike the "/" used by
     * the BS range.
     */
    private void getEnglishDate() {
        Calendar c = Calendar.getInstance();
        // Calendar.add treats DAY_OF_WEEK as a day offset, so this also moves back seven days.
        c.add(Calendar.DAY_OF_WEEK, -7);
        Date newCalFrom = c.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(newCalFrom);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

}
