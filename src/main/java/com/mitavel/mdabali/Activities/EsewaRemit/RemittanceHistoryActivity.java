/*
 * Shows the user's remittance history for a date range and fetches it again when the range
 * changes. onCreate reads the saved AD or BS date type and fills fromDate and toDate with a
 * default range ending today. It then fetches if a connection is present. fetchRemitHistory builds
 * a JSON request, encodes it through AppFunction and posts it with RestClient. The callback either
 * installs a new RemitHistoryAdapter or shows the empty layout. The filter sheet reports a chosen
 * range, transaction type and date type back through passData.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.EsewaRemit.Adapter.RemitHistoryAdapter;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryResponse;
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
import com.mitavel.mdabali.databinding.ActivityRemittanceHistoryBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class RemittanceHistoryActivity extends BaseActivity implements RemitHistoryFilterFragment.callBackRemitHistory {

    private ActivityRemittanceHistoryBinding binding;

    Gson gson;
    GlobalState state;
    ConnectionDetector connectionDetector;
    String selectedLanguage;
    String imei;
    TelephonyInfo telephonyInfo;
    String fromDate;
    String toDate;
    NepaliDateConverterUtils dateConverter;
    String dateType;
    TextView emptyLayoutDescription;
    /**
     * Name of the preferences file that holds the date_type key. When the key is missing, AD is
     * used.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    TransparentProgressDialog transparentProgressDialog;
    RemitHistoryFilterFragment remitHistoryFilterFragment;
    /**
     * Transaction type sent by the first fetch and by refresh. Nothing in this class changes it.
     */
    String tranType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemittanceHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> onBackPressed());

        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // setUpLanguage treats any value other than BS as AD.
        dateType = prefs.getString("date_type", "AD");
        transparentProgressDialog = new TransparentProgressDialog(this);
        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = binding.emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.you_have_not_made_any_transactions));
        // This must run before the first fetch below, because it is what fills fromDate and
        // toDate. Without it, both fields would still be null when the request is built.
        setUpLanguage();
        telephonyInfo = TelephonyInfo.getInstance(this);
        imei = telephonyInfo.getImsiSIM1();
        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(this);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // Refresh restores the default range. setUpLanguage recomputes fromDate and toDate and
        // rewrites both labels after the first two lines run. The fetch then uses the stored
        // tranType and dateType, so a range chosen in the filter sheet is dropped.
        binding.refreshBtn.setOnClickListener(view -> {
            binding.fromDateTv.setText(fromDate);
            binding.toDateTv.setText(toDate);
            setUpLanguage();
            fetchRemitHistory(fromDate, toDate, tranType, dateType);
        });

        connectionDetector = new ConnectionDetector(this);
        // With no connection, only a toast is shown and nothing is fetched; the refresh button
        // tries again.
        if (connectionDetector.isConnected()) {

            binding.fromDateTv.setText(fromDate);
            binding.toDateTv.setText(toDate);
            fetchRemitHistory(fromDate, toDate, tranType, dateType);

        } else {

            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
        binding.filterBtn.setOnClickListener(view -> {

            remitHistoryFilterFragment = new RemitHistoryFilterFragment(this);
            remitHistoryFilterFragment = remitHistoryFilterFragment.newInstance(this);
            remitHistoryFilterFragment.show(getSupportFragmentManager(), remitHistoryFilterFragment.getTag());
            // The callback is set on the same instance that is shown, so the user's choices arrive
            // in passData.
            remitHistoryFilterFragment.setmCallBack(this);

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
     * The parameters shadow the fields of the same names, so a fetch never changes the stored
     * range or types.
     */
    private void fetchRemitHistory(String fromDate, String toDate, String tranType, String dateType) {

        // Both onResponse and onFailure close this dialog.
        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();

        // A JSONException is only logged. The request still goes out with whatever keys were put
        // before the failure.
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Parses the stored user-info JSON into RegisterReturn to read the mobile number.
            jsonObject.put("req_mobile", (new Gson()).fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_scope", "3");
            jsonObject.put("date_type", dateType);
            jsonObject.put("tran_type", tranType);
            jsonObject.put("date_from", UnicodeUtils.toEnglish(fromDate));
            jsonObject.put("date_to", UnicodeUtils.toEnglish(toDate));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Request body is JWT-encoded, then base64-encoded three times
        String encoded = AppFunction.encodeToJWT(jsonObject);
        encoded = AppFunction.base64EncodeNtimes(encoded, 3);
        RestClient.getClient().fetchRemitHistory("https://coop-bank.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", encoded).enqueue(new Callback<RemitHistoryResponse>() {
            @Override
            public void onResponse(Response<RemitHistoryResponse> response) {

                Log.d("fonepay_response", new Gson().toJson(response.body()));
                // The dialog is closed before the body is checked, so it closes on every reply.
                transparentProgressDialog.dismiss();
                // A reply that does not parse into RemitHistoryResponse leaves body() null and is
                // reported as a server issue.
                if (response.body() == null) {
                    new CustomToastNew(RemittanceHistoryActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Status must equal success exactly, case included. Any other status shows the
                // server's message and the empty layout.
                if (response.body().getStatus().equals("success")) {

                    // Each successful fetch builds a new layout manager and adapter, replacing the
                    // previous list. The adapter sorts the response list itself.
                    if (response.body().getData().size() > 0) {

                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.remittanceRv.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(RemittanceHistoryActivity.this);
                        binding.remittanceRv.setLayoutManager(layoutManager);
                        RemitHistoryAdapter transactionHistoryAdapter = new RemitHistoryAdapter(RemittanceHistoryActivity.this, response.body().getData());
                        binding.remittanceRv.setAdapter(transactionHistoryAdapter);
                    } else {

                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.remittanceRv.setVisibility(View.GONE);
                    }
                } else {
                    new CustomToastNew(RemittanceHistoryActivity.this).showErrorToast(response.body().getMessage());
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.remittanceRv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                new CustomToastNew(RemittanceHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Default BS range. Formats the AD dates for seven days ago and for today as yyyy-MM-dd,
     * splits each into year, month and day numbers (month counted from 1), and converts both to
     * BS.
     */
    private void getNepaliDate() {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        Date today = c.getTime();
        String fromDate = new SimpleDateFormat("yyyy-MM-dd").format(today);
        String[] fromDateArray = fromDate.split("-");

        String toDateFormat = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String[] toDateArray = toDateFormat.split("-");

        convertFromDate(Integer.parseInt(fromDateArray[0]), Integer.parseInt(fromDateArray[1]), Integer.parseInt(fromDateArray[2]));
        convertToDate(Integer.parseInt(toDateArray[0]), Integer.parseInt(toDateArray[1]), Integer.parseInt(toDateArray[2]));

    }

    /**
     * Builds fromDate as year/month/day from the BS conversion and shows it. The day is padded to
     * two digits, so day 5 becomes 05. If the converter throws IllegalArgumentException, a toast
     * appears and fromDate keeps its earlier value, which is null on first use.
     */
    private void convertFromDate(int year, int month, int day) {
        try {

            com.hornet.dateconverter.Model model = dateConverter.getNepaliDate(year, month, day);
            fromDate = model.getYear() + "/" + dateConverter.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
            binding.fromDateTv.setText(fromDate);
            Log.d("FromdateCashless", fromDate);
        } catch (IllegalArgumentException e) {

            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same steps as convertFromDate, but it fills toDate and the to-date label.
     */
    private void convertToDate(int year, int month, int day) {
        try {

            com.hornet.dateconverter.Model model = dateConverter.getNepaliDate(year, month, day);
            toDate = model.getYear() + "/" + dateConverter.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
            binding.toDateTv.setText(toDate);
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {

            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Default AD range: seven days back through today, both as yyyy-MM-dd. On a Gregorian
     * calendar, adding -7 to DAY_OF_WEEK moves back seven days, the same as DATE.
     */
    private void getEnglishDate() {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_WEEK, -7);
        Date today = c.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(today);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        binding.fromDateTv.setText(fromDate);
        binding.toDateTv.setText(toDate);

    }

    /**
     * Callback from the filter sheet. It shows the chosen dates and fetches with all four values
     * but does not save them in fields, so refresh later returns to the defaults.
     */
    @Override
    public void passData(String fromDate, String toDate, String tranType, String dateType) {

        binding.fromDateTv.setText(fromDate);
        binding.toDateTv.setText(toDate);
        fetchRemitHistory(fromDate, toDate, tranType, dateType);

    }
}
