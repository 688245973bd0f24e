/*
 * Shows the logged-in member's payment-request transaction history for a chosen date range, loaded
 * from the e-teller service. On create it binds views, restores the stored user record, attaches
 * the adapter to an empty list, fills both date fields with a default range from seven days ago
 * through today, and then loads. Every load, whether initial or from the Filter button, first
 * calls getToken; when that succeeds it stores the access token and calls fetchTranHistory.
 * fetchTranHistory reads the date fields as they stand and posts them as multipart JSON parts with
 * the bearer token. startDate links the two pickers: the From picker sets it, and the To picker
 * uses it as its lower bound.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerPaymentHistoryAdapter;
import com.mitavel.mdabali.ui.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerPaymentHistoryRequest;
import com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit.Callback;
import retrofit.Response;

import retrofit2.Call;

public class ETellerPaymentRequestHistoryActivity extends BaseActivity {

    @BindView(R.id.e_teller_payment_req_rv)
    RecyclerView recyclerView;
    @BindView(R.id.e_teller_history_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.from_date_edt)
    EditText mFromDateEdt;
    @BindView(R.id.to_date_edt)
    EditText mToDateEdt;
    @BindView(R.id.filter_btn)
    Button mFilterBtn;
    /**
     * fetchTranHistory hands fresh rows to this adapter through updateData; dataArrayList is never
     * written here and is only the empty list the adapter starts with.
     */
    ETellerPaymentHistoryAdapter eTellerPaymentHistoryAdapter;
    List<ETellerHistoryModel.Data> dataArrayList = new ArrayList<>();
    TransparentProgressDialog progressDialog;
    RegisterReturn registerReturn;
    String fromDate, toDate;
    /**
     * Epoch millis of the chosen From date at local midnight. It stays 0 until the From picker is
     * used, so before then the To picker's lower bound is the epoch.
     */
    long startDate;
    String baseUrlForETeller;
    /**
     * Access token from the latest getToken response; it is overwritten on every load and read by
     * fetchTranHistory.
     */
    String token;
    /**
     * Media type given to every string part built by createPartFromString.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_payment_request_history);
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(v -> onBackPressed());
        progressDialog = new TransparentProgressDialog(this);
        baseUrlForETeller = RestClient.eTellerBaseUrl(this);
        // The stored user record supplies the customer code sent in each history request; it is
        // read only once, at creation.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),RegisterReturn.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        eTellerPaymentHistoryAdapter = new ETellerPaymentHistoryAdapter(this,dataArrayList);
        recyclerView.setAdapter(eTellerPaymentHistoryAdapter);


        Calendar calendar = Calendar.getInstance();
        // Calendar.add on DAY_OF_WEEK changes the whole date, so this moves back seven days across
        // month or year boundaries and gives the default From value.
        calendar.add(Calendar.DAY_OF_WEEK, -7);
        Date sevenDaysAgo = calendar.getTime();
        // Both defaults use the yyyy-MM-dd pattern that the pickers also write, because
        // fetchTranHistory sends the field text unchanged.
        fromDate =  new SimpleDateFormat("yyyy-MM-dd").format(sevenDaysAgo);
        toDate =  new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        mFromDateEdt.setText(fromDate);
        mToDateEdt.setText(toDate);

        mFromDateEdt.setOnClickListener(v -> {
            final Calendar cldr = Calendar.getInstance(Locale.ENGLISH);
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            DatePickerDialog picker = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    (view1, year1, monthOfYear, dayOfMonth) -> {
                        // Pads month and day to two digits so the text stays yyyy-MM-dd.
                        // monthOfYear is zero-based, so month index 10 with day 5 takes the second
                        // branch and gives "-11-05".
                        if (monthOfYear + 1 < 10 && dayOfMonth < 10) {
                            mFromDateEdt.setText(year1 + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear + 1 >= 10 && dayOfMonth < 10) {
                            mFromDateEdt.setText(year1 + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear + 1 < 10 && dayOfMonth >= 10) {
                            mFromDateEdt.setText(year1 + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }else {
                            mFromDateEdt.setText(year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                        // The text just written is parsed back with the same pattern to give
                        // startDate; a parse failure is only printed and leaves startDate at its
                        // previous value.
                        try {

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date mDate = sdf.parse(mFromDateEdt.getText().toString());
                            startDate = mDate.getTime();
                            Log.d("hmbssbsd", String.valueOf(startDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }, year, month, day);

            // cldr holds the moment the field was tapped, so today is the last selectable day.
            picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
            picker.setTitle("Select From Date");
            picker.show();
        });
        mToDateEdt.setOnClickListener(v -> {
            final Calendar cldr = Calendar.getInstance(Locale.ENGLISH);
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            DatePickerDialog picker = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    (view1, year1, monthOfYear, dayOfMonth) -> {
                        // Same padding as the From picker; the chosen To date only changes the
                        // field text, which is read at the next load.
                        if (monthOfYear + 1 < 10 && dayOfMonth < 10) {
                            mToDateEdt.setText(year1 + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear + 1 >= 10 && dayOfMonth < 10) {
                            mToDateEdt.setText(year1 + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear + 1 < 10 && dayOfMonth >= 10) {
                            mToDateEdt.setText(year1 + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }else {
                            mToDateEdt.setText(year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }, year, month, day);

            // Keeps the To date on or after the last picked From date; while startDate is still 0,
            // dates back to the epoch remain allowed.
            picker.getDatePicker().setMinDate(startDate);
            picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
            picker.setTitle("Select To Date");
            picker.show();
        });


        // Filtering repeats the whole token-then-history chain with the current field values.
        mFilterBtn.setOnClickListener(v -> {
            getToken();
        });

        // Initial load for the default seven-day range.
        getToken();

    }

    /**
     * Requests a fresh access token from the e-teller "token" endpoint. Only a response with a
     * body goes on to fetchTranHistory; a missing body or a transport failure dismisses the
     * spinner and shows the generic network error. This callback comes from the older retrofit
     * package, unlike the retrofit2 callback used in fetchTranHistory.
     */
    private void getToken(){
        progressDialog.show();
        String url = baseUrlForETeller+"token";
        retrofit.Call<GetTokenResponse> getTokenResponseCall = RestClient.getClient().getETellerToken(url,"admin","YOUR_ETELLER_PASSWORD","password");
        getTokenResponseCall.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                if(response.body()!=null) {
                    Log.d("e_teller_token_response", "token received");
                    // The spinner is dismissed before fetchTranHistory shows it again, so every
                    // show has a matching dismiss.
                    progressDialog.dismiss();
                    token = response.body().getAccessToken();
                    fetchTranHistory();
                }
                else {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds two JSON parts: the client alias from the COOPERATIVE_ID string resource, and the
     * request holding the customer code, fixed type "P" and the two field dates. It posts them
     * with the bearer token. A Success result gives the adapter new rows, a Failure result shows
     * the server message, and any other result leaves the list unchanged.
     */
    private void fetchTranHistory(){
        progressDialog.show();

        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias(getResources().getString(R.string.COOPERATIVE_ID));
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));

        ETellerPaymentHistoryRequest eTellerPaymentRequest = new ETellerPaymentHistoryRequest();
        eTellerPaymentRequest.setCustomerCode(registerReturn.getCustomercode());
        eTellerPaymentRequest.setTranType("P");
        // Dates come straight from the field text, so whatever the defaults or pickers wrote is
        // sent without further checks.
        eTellerPaymentRequest.setFromDate(mFromDateEdt.getText().toString());
        eTellerPaymentRequest.setToDate(mToDateEdt.getText().toString());
        Log.d("eTellerPaymentRequest", new Gson().toJson(eTellerPaymentRequest));
        RestClient.RetroApiInterface apiInterface = RestClient.getETellerClient(this);
        try
        {
            // The token gets the "Bearer " prefix for the authorization argument, and each JSON
            // object becomes its own part via createPartFromString.
            Call<SetupDataResponse> setupDataResponseCall = apiInterface
                    .fetchPaymentRequestTranHistory("Bearer "+"" +token,createPartFromString(new Gson().toJson(clientAliasModel)), createPartFromString(new Gson().toJson(eTellerPaymentRequest)));
            setupDataResponseCall.enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    if(response.body()!=null) {
                        Log.d("e_teller_setup_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        // The envelope's data value is itself JSON and is parsed a second time
                        // into the history model, which holds the result type, message and rows.
                        ETellerHistoryModel eTellerHistoryModel = new Gson().fromJson(response.body().getData(),new TypeToken<ETellerHistoryModel>(){}.getType());
                        // The result type is matched by substring, so any value containing
                        // "Success" counts; a value containing neither word shows nothing and
                        // keeps the old rows.
                        if(eTellerHistoryModel.getResultType().contains("Success")){
                            eTellerPaymentHistoryAdapter.updateData(eTellerHistoryModel.getData());
                        }
                        else if (eTellerHistoryModel.getResultType().contains("Failure")){
                            new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast(eTellerHistoryModel.getMessage());
                        }
                    }
                    else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        }
        catch (Exception e)
        {
            // Reached only for exceptions thrown while building or enqueueing the call; transport
            // errors arrive through onFailure instead.
            Log.i("ContentValues", "getSetupData: "+e.getLocalizedMessage());
            new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
        }
    }


    /**
     * Wraps a string as a request body typed multipart/form-data; a null string gives a null part
     * rather than an empty one.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            return null;
        }
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }
}
