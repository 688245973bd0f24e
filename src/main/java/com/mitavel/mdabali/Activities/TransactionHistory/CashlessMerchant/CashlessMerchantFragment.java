/*
 * Fetches a merchant's cashless transaction history for a date range and shows it in a
 * RecyclerView, or shows an empty layout when there are no rows or the request fails. Before the
 * first fetch, setUpLanguage fills the fromDate and toDate fields with the last seven days. It
 * uses Bikram Sambat (BS) dates when the saved date_type preference is "BS" and Gregorian dates
 * otherwise, so dateType must be read first. fetchCashlessMerchantHistory builds a JSON request
 * from the stored account, PIN and user info, encodes it, and sends it through Retrofit. Its
 * callback replaces the adapter on success. The filter dialog calls
 * passCashlessMerchantTransactionData with its own dates to fetch again.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant;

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
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Adapter.CashlessMerchantAdapter;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Filter.CashlessMerchantFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class CashlessMerchantFragment extends Fragment implements CashlessMerchantFilterFragment.callBackCashlessHistory {

    /**
     * After a successful fetch this refers to the list from the response, and the adapter is built
     * on that same object.
     */
    ArrayList<CashlessMerchantResponse.Data> merchantList = new ArrayList<>();
    public static final String MY_PREFS_NAME = "Date_type";
    @BindView(R.id.rv_cashlessMerchantHistory)
    RecyclerView mRv;
    TransparentProgressDialog transparentProgressDialog;
    TelephonyInfo telephonyInfo; String imei;
    Gson gson;
    GlobalState state;
    CashlessMerchantFilterFragment cashlessMerchantFilterFragment;
    @BindView(R.id.filter_cashlessMerchantHistory)
    LinearLayout btnFilter;
    @BindView(R.id.tv_fromDate_merchant)
    TextView tvFromDate;
    @BindView(R.id.tv_toDate_merchant)
    TextView tvToDate;
    @BindView(R.id.tv_refreshMerchantHistory)
    LinearLayout mRefresh;
    @BindView(R.id.emptyLayoutCashlessMerchant)
    View emptyLayoutCashlessMerchant;
    TextView emptyLayoutDescription;
    /**
     * fromDate and toDate hold the default range set by setUpLanguage, and the refresh button
     * fetches with these fields. accountno and pinno are read once in onCreateView from the
     * "account_pass" preferences, with "" as the default.
     */
    CashlessMerchantAdapter cashlessMerchantAdapter;String fromDate, toDate,  pinno, accountno, dateType ;
    NepaliDateConverterUtils dateConverter;
    ConnectionDetector connectionDetector;
    SharedPreferences sharedPreferences;
    String selectedLanguage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cashless_merchant, container, false);
        ButterKnife.bind(this, view);
        transparentProgressDialog = new TransparentProgressDialog(getActivity());
        emptyLayoutCashlessMerchant.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayoutCashlessMerchant.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));
        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences prefs2 = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Any value other than "BS", including the "AD" default, leads to Gregorian dates in
        // setUpLanguage.
        dateType = prefs2.getString("date_type", "AD");
        Log.d("date_type==>Merchant", dateType);
        // Must run before the first fetch below, because it fills the fromDate and toDate fields
        // that the fetch sends.
        setUpLanguage();
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        imei = telephonyInfo.getImsiSIM1();
        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(getActivity());
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        sharedPreferences = getActivity().getSharedPreferences("account_pass", Context.MODE_PRIVATE);
        accountno = sharedPreferences.getString("account", "");
        pinno = sharedPreferences.getString("pin", "");

        // Refresh first resets fromDate and toDate to the default seven-day range, then fetches
        // with those fields and the preference date type, not with dates chosen in the filter.
        mRefresh.setOnClickListener(view1 -> {
            setUpLanguage();
            fetchCashlessMerchantHistory(fromDate, toDate, dateType);
        });

        connectionDetector = new ConnectionDetector(getActivity());
        // With no connection, nothing is fetched and the list area keeps its inflated state.
        if (connectionDetector.isConnected()) {
            fetchCashlessMerchantHistory(fromDate, toDate, dateType);

        } else {
            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
        }

        /*
         * Open filter dialog
         * */
        btnFilter.setOnClickListener(view1 -> {
            // A new dialog is created on each tap, and this fragment is registered as its callback
            // so the chosen range comes back through passCashlessMerchantTransactionData.
            cashlessMerchantFilterFragment = new CashlessMerchantFilterFragment("Cashless_Merchant_History");
            cashlessMerchantFilterFragment.show(getActivity().getSupportFragmentManager(), cashlessMerchantFilterFragment.getTag());
            cashlessMerchantFilterFragment.setmCallBack(this);
        });

        return view;
    }

    private void setUpLanguage() {
        // Chooses the date system for the default range. dateType is set in onCreateView before
        // this first runs.
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }


    private void fetchCashlessMerchantHistory(String fromDate, String toDate, String type) {
        Log.d("apiapi", "merchange --" + toDate + "--" + fromDate + "--" + type);
        // Because merchantList is the same object the current adapter holds, clearing it also
        // empties that adapter's data while the request is running.
        merchantList.clear();
        transparentProgressDialog.show();

        JSONObject request = new JSONObject();

        try {
            request.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The user's mobile number comes from the stored user-info JSON, parsed into
            // RegisterReturn on each call.
            RegisterReturn info = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            request.put("req_mobile", info.getMobile());
            request.put("IMEI", imei);
            request.put("pin", pinno);
            request.put("ac_no", accountno);
            // Both dates pass through UnicodeUtils.toEnglish before they are sent. The date_type
            // field tells the request which date system the two dates use.
            request.put("date_from", UnicodeUtils.toEnglish(fromDate));
            request.put("date_to", UnicodeUtils.toEnglish(toDate));
            request.put("date_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON request is wrapped as a JWT by AppFunction, and the result is base64-encoded
        // three times. The final string is what gets sent.
        String jwtToken = AppFunction.encodeToJWT(request);
        String encoded = AppFunction.base64EncodeNtimes(jwtToken, 3);
        // The endpoint is passed per call together with the encoded payload, and the response
        // arrives asynchronously in the Callback below.
        RestClient.getClient().fetchCashlessMerchantHistory("https://coop-banking.example/mobilebanking/v2/api/ay123opZ2V0Q2FzaGxlc3NNZXJjaGFudFRyYW5zYWN0aW9ucw==", encoded)
                .enqueue(new Callback<CashlessMerchantResponse>() {
                    @Override
                    public void onResponse(Response<CashlessMerchantResponse> response) {
                        Log.d("response", new Gson().toJson(response));
                        // The progress dialog is dismissed before any branch runs, so it closes on
                        // success, on an empty result and on an error status alike.
                        transparentProgressDialog.dismiss();
                        // A null body, for example on an HTTP error, is treated as a failure.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // A success status with zero rows shows the empty layout instead of
                            // the list.
                            if (response.body().getData().size() > 0) {
                                emptyLayoutCashlessMerchant.setVisibility(View.GONE);
                                mRv.setVisibility(View.VISIBLE);
                                Log.d("merCashlessTran", new Gson().toJson(response.body()));
                                // The response list is used directly, not copied.
                                merchantList = response.body().getData();

                                Log.d("merchantList", new Gson().toJson(response.body().getData()));
                                // A new layout manager and a new adapter are set on every
                                // successful fetch, replacing those from any earlier fetch.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                mRv.setLayoutManager(layoutManager);
                                cashlessMerchantAdapter = new CashlessMerchantAdapter(getActivity(), merchantList);
                                mRv.setAdapter(cashlessMerchantAdapter);
                            } else {
                                emptyLayoutCashlessMerchant.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                            }
                        } else {
                            // Shows the server's message when a body exists, and a fixed text
                            // otherwise. The list area is then replaced by the empty layout.
                            new CustomToastNew(getActivity()).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                            emptyLayoutCashlessMerchant.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Network and parse failures end the same way as an error status: the
                        // dialog closes, a toast appears and the empty layout is shown.
                        transparentProgressDialog.dismiss();
                        // getLocalizedMessage can be null, and Log.d throws on a null message, so
                        // the message is passed through String.valueOf.
                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                        emptyLayoutCashlessMerchant.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Receives the range chosen in the filter dialog. It updates the two labels and fetches with
     * the dialog's values and date type, without writing them into the fromDate, toDate or
     * dateType fields.
     */
    @Override
    public void passCashlessMerchantTransactionData(String mFromDate, String mToDate, String mDateType) {
        tvFromDate.setText(mFromDate);
        tvToDate.setText(mToDate);
        fetchCashlessMerchantHistory(mFromDate, mToDate, mDateType);
    }

    /**
     * Get Nepali Date with proper conversion
     */
    private void getNepaliDate() {

        // The start of the range is seven days before now, and the end is now.
        Calendar calendarBack = Calendar.getInstance();
        calendarBack.add(Calendar.DATE, -7);
        Date oldDate = calendarBack.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = sdf.format(oldDate);
        // The date is formatted as yyyy-MM-dd and split on "-", so the month passed on is 1 to 12
        // rather than the zero-based Calendar month.
        String[] split = fromDate.split("-");

        Date newDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String toDate = sdf2.format(newDate);
        String[] split2 = toDate.split("-");

        // Each converter sets its own field and label. A failure in one does not stop the other.
        convertFromDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        convertToDate(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]), Integer.parseInt(split2[2]));

    }

    private void convertFromDate(int year, int month, int day) {
        try {
            // NepaliDateConverterUtils turns the Gregorian year, month and day into a BS date.
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            // The result is the year, then the month text from getNepaliMonth, then a two-digit
            // day, joined with "/". Locale.US keeps the day's padding in ASCII digits, so day 5
            // becomes "05".
            fromDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless", fromDate);

        } catch (IllegalArgumentException e) {
            // When conversion fails, only a toast is shown. fromDate and its label keep whatever
            // they held before.
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    private void convertToDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            // Built in the same way as fromDate in convertFromDate, from today's converted date.
            toDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            tvToDate.setText(toDate);
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {
            // On failure, toDate and its label are left as they were.
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Get English Date
     */
    private void getEnglishDate() {
        // Same seven-day range as getNepaliDate, but kept as Gregorian yyyy-MM-dd strings with no
        // conversion.
        Calendar calendarBack = Calendar.getInstance();
        calendarBack.add(Calendar.DATE, -7);

        Date date = calendarBack.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


        fromDate = dateFormat.format(date);
        Date newDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        toDate = sdf2.format(newDate);

        // The labels show exactly the strings stored in the fields that the first fetch and
        // refresh send.
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);

    }
}
