/*
 * Screen that lists the user's submitted feedback for a date range and lets a filter dialog change
 * the range and type. onCreate binds views and sets default seven-day bounds. It then reads the
 * saved date_type ("AD" if unset) and, for "BS", replaces the bounds with Nepali-calendar strings
 * before the first fetch. fetchFeedbacks turns the filter into a JSON request, encodes it and
 * posts it asynchronously; its callback swaps between a new list adapter and the empty-state view.
 * Later filter choices arrive through passDates and trigger another fetch with the chosen values.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.viewFeedbacks.Adapter.ViewFeedbacksAdapter;
import com.mitavel.mdabali.Activities.viewFeedbacks.model.FetchFeedbackResponse;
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

public class ViewFeedbacksActivity extends BaseActivity implements View.OnClickListener, ViewFeebacksFilterFragment.callBackFeedbackFilter {
    @BindView(R.id.IVback)
    LinearLayout backView;
    @BindView(R.id.filterButton)
    LinearLayout filterButton;
    @BindView(R.id.feedbackRecyclerView)
    RecyclerView feedbackRecyclerView;
    @BindView(R.id.emptyLayoutViewFeedback)
    View emptyLayout;
    TextView emptyLayoutDescription, emptyLayoutHeading;
    ViewFeebacksFilterFragment viewFeebacksFilterFragment;
    /**
     * fromDate and toDate hold the range last requested or about to be requested. The format
     * depends on date type: yyyy-MM-dd for AD, and year/month/two-digit day for BS.
     */
    String fromDate, toDate, imei, dateType;
    TransparentProgressDialog progressDialog;
    NepaliDateConverterUtils dateConverter;
    ConnectionDetector connectionDetector;
    TelephonyInfo telephonyInfo;
    /**
     * "0" is the type sent on the first load, before any filter is chosen.
     */
    String feedbackTypee = "0";
    /**
     * Name of the SharedPreferences file whose "date_type" key selects AD or BS dates.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    ViewFeedbacksAdapter viewFeedbacksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_feedbacks);
        // initUI must run first: it binds the views and creates progressDialog, which
        // fetchFeedbacks uses, and it sets AD default dates.
        initUI();
        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        // Runs after dateType is read and overwrites the initUI defaults with bounds in the saved
        // calendar.
        setUpLanguage();
        connectionDetector = new ConnectionDetector(this);
        // Without a connection nothing is fetched and only a toast is shown.
        if (connectionDetector.isConnected()) {
            fetchFeedbacks(fromDate, toDate, feedbackTypee,dateType);
        } else {
            CustomToastNew customToastNew = new CustomToastNew(this);
            customToastNew.showNetworkToast("Sorry, No Internet Connection");
        }
    }

    private void setUpLanguage() {
        // Only the exact value "BS" selects Nepali dates; "AD" or any other saved value uses the
        // Gregorian format.
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }

    private void getNepaliDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -7);
        Date fromDateVal = cal.getTime();
        // Both ends are formatted as yyyy-MM-dd and split on '-'. This yields year, 1-based month
        // and day as integers for the converter, avoiding Calendar's 0-based month.
        String dateCon = new SimpleDateFormat("yyyy-MM-dd").format(fromDateVal);
        String datecal[] = dateCon.split("-");
        String todateCon = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String todatecal[] = todateCon.split("-");
        convertFromDate(Integer.parseInt(datecal[0]), Integer.parseInt(datecal[1]), Integer.parseInt(datecal[2]));
        convertToDate(Integer.parseInt(todatecal[0]), Integer.parseInt(todatecal[1]), Integer.parseInt(todatecal[2]));

    }

    private void convertFromDate(int year, int month, int day) {
        try {
            Model convertedDate = dateConverter.getNepaliDate(year, month, day);
            // Builds year/month/day with the day zero-padded to two digits, so day 5 becomes "05".
            // The month text comes from NepaliDateConverterUtils.getNepaliMonth.
            fromDate = convertedDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(convertedDate.getMonth())) + "/" + String.format(Locale.US, "%02d", convertedDate.getDay());
            Log.d("FromdateCashless", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void convertToDate(int year, int month, int day) {
        try {
            Model convertedToDate = dateConverter.getNepaliDate(year, month, day);
            toDate = convertedToDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(convertedToDate.getMonth())) + "/" + String.format(Locale.US, "%02d", convertedToDate.getDay());
            Log.d("TodateCashless", toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void getEnglishDate() {
        Calendar cal = Calendar.getInstance();
        // Adding -7 to DAY_OF_WEEK moves the calendar back seven days, crossing month and year
        // bounds as needed.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date fromDateVal = cal.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(fromDateVal);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    private void fetchFeedbacks(String fromDate, String toDate, String feedbackTypee,String dateType) {
        // Both callbacks dismiss the dialog, so every outcome of the request closes it.
        progressDialog.show();
        JSONObject fetchFeedbackObject = new JSONObject();
        try {
            fetchFeedbackObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The user's mobile number comes from the stored user-info JSON, deserialized into
            // RegisterReturn.
            RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            fetchFeedbackObject.put("req_mobile", registerReturn.getMobile());
            // initUI sets imei only when READ_PHONE_STATE was already granted. Otherwise it is
            // null here, and JSONObject.put with a null value leaves the key out.
            fetchFeedbackObject.put("IMEI", imei);
            fetchFeedbackObject.put("date_from", fromDate);
            fetchFeedbackObject.put("date_to",toDate);
            fetchFeedbackObject.put("feedback_type",feedbackTypee);
            fetchFeedbackObject.put("date_type",dateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is first encoded as a JWT, then base64-encoded three times in a row before
        // being posted as the single request value.
        String dataHashED = AppFunction.encodeToJWT(fetchFeedbackObject);
        String encodedData = AppFunction.base64EncodeNtimes(dataHashED, 3);
        RestClient.getClient().fetchFeedbacks("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hDdXN0b21lckZlZWRiYWNrcw==", encodedData).enqueue(new Callback<FetchFeedbackResponse>() {
            @Override
            public void onResponse(Response<FetchFeedbackResponse> response) {
                Log.d("response", new Gson().toJson(response));
                progressDialog.dismiss();
                // A result counts only when a body exists and its status is exactly "success". Any
                // other status, or a missing body, goes to the error branch.
                if (response.body() != null && response.body().getStatus().equals("success")){
                        Log.d("feedbackDetail", new Gson().toJson(response.body()));
                    ArrayList<FetchFeedbackResponse.Data.Screenshots> screenshotsArrayList = new ArrayList<>();
                    ArrayList<FetchFeedbackResponse.Data> dataArrayList=response.body().getData();
                    // An empty data list means no feedback, so the empty view replaces the list.
                    if(dataArrayList.size()==0){
                        emptyLayout.setVisibility(View.VISIBLE);
                        feedbackRecyclerView.setVisibility(View.GONE);
                    }else {
                        // Each successful fetch builds a fresh adapter over the returned list, so
                        // a filtered fetch fully replaces the previous rows.
                        feedbackRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        viewFeedbacksAdapter = new ViewFeedbacksAdapter(ViewFeedbacksActivity.this, dataArrayList);
                        feedbackRecyclerView.setAdapter(viewFeedbacksAdapter);
                        emptyLayout.setVisibility(View.GONE);
                        feedbackRecyclerView.setVisibility(View.VISIBLE);
                    }
                }else {
                    CustomToastNew customToastNew=new CustomToastNew(ViewFeedbacksActivity.this);
                    // Shows the server's message when a body exists, and a generic text when the
                    // body is null.
                    customToastNew.showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                    emptyLayout.setVisibility(View.VISIBLE);
                    feedbackRecyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Transport or parse failures end like an error status: dialog closed, toast
                // shown, empty view visible.
                progressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                CustomToastNew customToastNew=new CustomToastNew(ViewFeedbacksActivity.this);
                customToastNew.showErrorToast("Server/Network Issue");
                emptyLayout.setVisibility(View.VISIBLE);
                feedbackRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void initUI() {
        ButterKnife.bind(this);
        progressDialog = new TransparentProgressDialog(this);
        // The empty-state heading and text are filled once here, so fetchFeedbacks only needs to
        // toggle its visibility.
        emptyLayout.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutHeading = emptyLayout.findViewById(R.id.emptyHeadingTV);
        emptyLayoutDescription.setText(R.string.no_feedbacks_available);
        emptyLayoutHeading.setText(getString(R.string.no_feedbacks));
        // imei is read here only when the permission is already granted; otherwise the permission
        // is requested and imei stays unset.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
        // AD-format defaults covering the last seven days; setUpLanguage later replaces them.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date fromDateVal = cal.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(fromDateVal);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        backView.setOnClickListener(this);
        filterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.IVback:
                onBackPressed();
                break;
            case R.id.filterButton:
                // A new dialog is created on each tap. Registering this activity as its callback
                // routes the chosen filter to passDates.
                viewFeebacksFilterFragment = new ViewFeebacksFilterFragment("Feedback_History");
                viewFeebacksFilterFragment.show(getSupportFragmentManager(), viewFeebacksFilterFragment.getTag());
                viewFeebacksFilterFragment.setmCallBack(this);
                break;
        }
    }

    @Override
    public void passDates(String from, String to, String feedbackType,String dateType) {
        fromDate = from;
        toDate = to;
        feedbackTypee=feedbackType;
        fetchFeedbacks(from, to, feedbackType,dateType);
    }
}
