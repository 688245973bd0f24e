/*
 * Shows a customer's account details passed in as a JSON intent extra, lets the user pick a plan,
 * and submits a payment for it. onCreate parses the extra into TechMindGetDetailsResponse, fills
 * the text views and splits the available plans into two index-aligned lists of durations and
 * amounts. The spinner listener stores the chosen package_duration and amount. The proceed button
 * opens the confirmation dialog, whose confirm() callback opens the PIN dialog. onPinEntered then
 * builds the payment request from those shared fields, posts it, and on success shows an alert
 * that leaves the screen.
 */
package com.mitavel.mdabali.Activities.Techmind;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.Activities.Techmind.Response.TechMindGetDetailsResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Both implemented callbacks drive the payment steps in order: the confirmation dialog calls
 * confirm(), and the PIN dialog it leads to calls onPinEntered.
 */
public class TechMindActivity extends AppCompatActivity implements PinDialogFragment.PinDialogCallback, TechMindConfirmationDialog.OkayBtnInterface {

    @BindView(R.id.tech_mind_username_tv)
    TextView mUserNameTv;

    @BindView(R.id.tech_mind_name_tv)
    TextView mNameTv;

    @BindView(R.id.tech_mind_email_tv)
    TextView mEmailTv;

    @BindView(R.id.tech_mind_expiration_tv)
    TextView mExpirationTv;

    @BindView(R.id.tech_mind_mobile_number_tv)
    TextView mMobileNumberTv;

    @BindView(R.id.tech_mind_previous_balance_tv)
    TextView mPreviousBalanceTv;

    @BindView(R.id.tech_mind_monthly_charge_tv)
    TextView mMonthlyChargeTv;

    @BindView(R.id.tech_mind_amount_tv)
    TextView mAmountTv;

    @BindView(R.id.tech_mind_proceed_btn)
    Button mProceedBtn;

    /**
     * package_duration and amount stay null until the spinner reports a selection;
     * amount_for_confirmation is only the formatted copy shown in the dialog, while the raw amount
     * goes into the request.
     */
    String customerId, package_duration, amount, amount_for_confirmation;

    /**
     * Filled from TelephonyInfo's getImsiSIM1 and sent as the "IMEI" request field.
     */
    String imei;

    /**
     * Read again by the confirmation dialog and by the request, which takes the gateway id and
     * session id from it.
     */
    TechMindGetDetailsResponse techMindGetDetailsResponse;

    TransparentProgressDialog mProgressDialog;

    TechMindConfirmationDialog techMindConfirmationDialog;

    @BindView(R.id.tech_mind_back_btn)
    LinearLayout mBackBtn;

    @BindView(R.id.tech_mind_package_spinner)
    AppCompatSpinner mPackageSpinner;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_mind);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(view -> onBackPressed());

        mProgressDialog = new TransparentProgressDialog(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        String techMindDetails = getIntent().getStringExtra("tech_mind_details");
        customerId = getIntent().getStringExtra("tech_mind_customer_id");
        // The screen needs the "tech_mind_details" extra; without it Gson yields null and the
        // getter chain below would throw.
        techMindGetDetailsResponse = new Gson().fromJson(techMindDetails,new TypeToken<TechMindGetDetailsResponse>(){}.getType());
        Log.d("tech_mind_details",new Gson().toJson(techMindGetDetailsResponse));

        mUserNameTv.setText(customerId);
        mNameTv.setText(techMindGetDetailsResponse.getData().getData().getCustomerName());
        mEmailTv.setText(techMindGetDetailsResponse.getData().getData().getEmail());
        mExpirationTv.setText(techMindGetDetailsResponse.getData().getData().getExpiration());
        mMobileNumberTv.setText(techMindGetDetailsResponse.getData().getData().getMobileNumber());
        // String.valueOf makes the previous balance into text before it is shown.
        mPreviousBalanceTv.setText(String.valueOf(techMindGetDetailsResponse.getData().getData().getPreviousBalance()));
        mMonthlyChargeTv.setText(techMindGetDetailsResponse.getData().getData().getMonthlyCharge());



        // Split the available plans into package durations (keys) and their amounts (values)
        String availablePlanDataJson = new Gson().toJson(techMindGetDetailsResponse.getData().getAvailablePlans());
        // Starts as an empty object, so a parse failure leaves no keys and an empty plan list
        // instead of a null.
        JSONObject Jobject = new JSONObject();
        try {
            // Serialising the plans back to JSON and reparsing turns each top-level key into a
            // duration; e.g. {"1 Month":"500","3 Months":"1500"} gives keys 1 Month and 3 Months
            // with amounts 500 and 1500.
            Jobject = new JSONObject(availablePlanDataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> keys = Jobject.keys();
        JSONArray plans = new JSONArray();
        JSONArray amounts = new JSONArray();
        while( keys.hasNext() ) {
            String key = keys.next();
            // Keys and amounts are appended in the same pass, so index i in one array matches
            // index i in the other; optString turns numeric values into their text form.
            amounts.put(Jobject.optString(key));
            plans.put(key);
        }

        // Copied into ArrayLists because the adapter and the selection listener both index them by
        // spinner position.
        ArrayList<String> monthsData = new ArrayList<>();
        for (int i = 0; i<plans.length(); i++){
            try {
                monthsData.add(plans.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("214323",new Gson().toJson(monthsData));

        final ArrayList<String> amountList = new ArrayList<>();
        for (int i = 0; i<amounts.length(); i++){
            try {
                amountList.add(amounts.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("214323",new Gson().toJson(amountList));
        // If there are no plans this loop never runs, no adapter is set, and amount stays null.
        for (int i = 0; i<monthsData.size(); i++){
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, monthsData);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mPackageSpinner.setAdapter(arrayAdapter);
            mPackageSpinner.setSelected(true);
            mPackageSpinner.setSelection(0);
        }
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The same position indexes both lists, which only works because they were built
                // in step.
                package_duration = monthsData.get(position);
                amount = amountList.get(position);
                mAmountTv.setText(amount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mProceedBtn.setOnClickListener(view -> {
            // A null amount means no plan was ever selected, so the dialog is not opened.
            if (amount == null) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
                return;
            }
            showConfirmationDialog();
        });
    }

    private void showConfirmationDialog()
    {
        // amount must parse as a number or parseDouble throws; the absolute value is formatted,
        // e.g. "123456.5" becomes "123,456.50".
        amount_for_confirmation = formatDecimal(Math.abs( Double.parseDouble(amount)));
        // Passes the customer fields, the chosen duration and the formatted amount to the dialog,
        // whose OK button calls confirm().
        techMindConfirmationDialog = new TechMindConfirmationDialog(this, customerId, techMindGetDetailsResponse.getData().getData().getCustomerName(), techMindGetDetailsResponse.getData().getData().getEmail(), techMindGetDetailsResponse.getData().getData().getExpiration(), techMindGetDetailsResponse.getData().getData().getMobileNumber(),String.valueOf(techMindGetDetailsResponse.getData().getData().getPreviousBalance()),techMindGetDetailsResponse.getData().getData().getMonthlyCharge(), package_duration, amount_for_confirmation);
        techMindConfirmationDialog.show(getSupportFragmentManager(),techMindConfirmationDialog.getTag());
    }


    public String formatDecimal(double value) {
        // DecimalFormat groups by the last interval in the pattern, three digits here, and always
        // shows two decimals using the default locale's symbols.
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }



    /**
     * The fragment gets this activity as its callback, so the entered values come back through
     * onPinEntered.
     */
    private void showPinDialog() {
        (new PinDialogFragment(this)).show(getSupportFragmentManager(), "school_payment");
    }


    @Override
    public void onPinEntered(String pin, String accessCode, String remarks) {
        // An empty PIN or access code stops here with a toast, and no request is sent.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            // The progress dialog is shown before the request is built, and every branch of the
            // callback dismisses it.
            mProgressDialog.show();

            JSONObject object = new JSONObject();
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were put before it.
            try {

                object.put("beneficiary", customerId);
                object.put("IMEI", imei);
                // The requester's mobile number comes from the stored user-info JSON in
                // GlobalState, parsed as RegisterReturn.
                object.put("req_mobile", (new Gson()).fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                object.put("access_code", accessCode);
                object.put("service", "TECHMIND");
                object.put("pin", pin);
                // Sends the raw amount string from the plan list, not the formatted confirmation
                // value.
                object.put("amount", amount);
                object.put("gateway_id", techMindGetDetailsResponse.getGatewayId());
                object.put("tmsession_id", techMindGetDetailsResponse.getData().getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request object is JWT-encoded by AppFunction and then passed through its base64
            // helper with a count of 3.
            String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

            // Uses the same client method and response type as the ClassicTech utility payment,
            // with the endpoint given explicitly.
            RestClient.getClient().confirmClassicTechUtilityPayment("https://coop-api.example/mobilebanking/api/v2/confirmUtilityPayment", encoded).enqueue(new Callback<CTechUtilityPaymentResponse>() {
                @Override
                public void onResponse(Response<CTechUtilityPaymentResponse> response) {

                    // A missing body is reported the same way as a network failure.
                    if (response.body() == null) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(TechMindActivity.this).showErrorToast("Server/Network Issue");
                        return;
                    }
                    // Only an exact "success" status counts as paid; any other status shows the
                    // server's message as an info toast and keeps the screen open.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(TechMindActivity.this).showInfoToast(response.body().getMessage());
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(TechMindActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        }
    }

    /**
     * Only the "Yes" button leaves the screen; because the dialog is cancelable, dismissing it
     * another way keeps the user here.
     */
    public void openSuccessDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes",
                (dialog, id) -> {
                    dialog.cancel();
                    onBackPressed();
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Moves from the confirmation step to PIN entry.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }
}
