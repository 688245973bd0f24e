/*
 * Looks up an internet subscriber by the username passed in the launching Intent, shows the
 * account details and a payable amount, and submits a payment once a PIN and access code are
 * entered. fetchWorldLinkUserDetails fills the shared fields username, gatewayId, sessionId,
 * packageId and totalAmount from the lookup response. The spinner and checkbox listeners then
 * update totalAmount and packageId as a package is picked. proceedPayment reads those fields, so
 * they only hold real values after a successful lookup. Both requests turn a JSON object into a
 * JWT, Base64-encode it three times and send it with Retrofit's asynchronous enqueue, with the
 * progress dialog shown before each call and dismissed in its callbacks.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.utilities.Internet.InternetActivity;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse.WLinkPaymentResponse;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkAvailableRenewOptionsItem;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkPackageOptionsItem;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkResponse;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so that the dialog opened by showPinDialog reports back through
 * onPinEntered, which is the only path into proceedPayment.
 */
public class WorldLinkActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.iv_back_tv)
    LinearLayout mBackBtn;
    @BindView(R.id.wlink_username_tv)
    TextView mUsername;
    @BindView(R.id.wlink_amount_tv)
    TextView mAmount;
    @BindView(R.id.wlink_customer_name_tv)
    TextView mCustomerName;
    @BindView(R.id.wlink_plan_tv)
    TextView mPlan;
    @BindView(R.id.wlink_current_plan_tv)
    TextView mCurrentPlan;
    @BindView(R.id.info_tv)
    TextView mInfo;
    @BindView(R.id.wlink_package_spinner)
    AppCompatSpinner mPackageSpinner;
    @BindView(R.id.wlink_proceed_btn)
    Button mProceedBtn;
    @BindView(R.id.checkBoxRenewPackage)
    CheckBox mCheckboxAvailableRenewPackage;
    @BindView(R.id.textPackage)
    TextView textPackage;
    TransparentProgressDialog mProgressDialog;
    /**
     * Keeps the last successful lookup body so the spinner listeners can index its option lists by
     * the selected position.
     */
    WLinkResponse wLinkResponse;
    /**
     * These fields are written by the lookup callback and the listeners, and read by
     * proceedPayment. totalAmount starts as "0" so Double.parseDouble has a number to parse before
     * any lookup sets it.
     */
    String username, gatewayId, imei, sessionId, packageId, totalAmount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldlink_activity);
        ButterKnife.bind(this);

        mProgressDialog = new TransparentProgressDialog(this);

        mBackBtn.setOnClickListener(v -> onBackPressed());
        // Read once here and sent as the "IMEI" field of the payment payload.
        imei = TelephonyInfo.getInstance(WorldLinkActivity.this).getImsiSIM1();


        // The lookup only runs when the Intent carries a "username" extra; without it no details
        // are shown and the shared fields keep their defaults.
        String extra = getIntent().getStringExtra("username");
        if (extra != null) {
            fetchWorldLinkUserDetails(extra, "WLINK");
        }


        // Proceed does not pay directly; payment starts from onPinEntered after the PIN dialog
        // returns.
        mProceedBtn.setOnClickListener(v -> {
            showPinDialog();
        });
    }

    private void showPinDialog() {
        new PinDialogFragment(this)
                .show(getSupportFragmentManager(), "worldlink");
    }

    /**
     * Posts a lookup for name under service. On success it fills the views and shared fields and
     * picks one of three layouts from isRenewOption and whether getPackageOptions is empty: renew
     * with an optional package checkbox, new-package choice, or a fixed amount.
     */
    public void fetchWorldLinkUserDetails(final String name, String service) {
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The beneficiary is sent in lower case, so "AbcUser" is looked up as "abcuser".
            jsonObject.put("beneficiary", name.toLowerCase());
            jsonObject.put("service", service);
            // The requester's mobile number comes from the stored user-info JSON, parsed into
            // RegisterReturn.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is wrapped as a JWT and then Base64-encoded three times over; the payment
        // request uses the same scheme.
        String jwt = AppFunction.encodeToJWT(jsonObject);
        String encodedText = AppFunction.base64EncodeNtimes(jwt, 3);

        Call<WLinkResponse> fetchDuplicateOtpCall = RestClient.getClient().getWLinkUserDetails("https://coop-server.example/mobilebanking/api/v2/getUserDetailsWorldlink", encodedText);
        fetchDuplicateOtpCall.enqueue(new Callback<WLinkResponse>() {
            @Override
            public void onResponse(Response<WLinkResponse> response) {
                // Dismissed first so that every exit path below leaves the dialog closed.
                mProgressDialog.dismiss();
                Log.d("worldlink_response", new Gson().toJson(response));
                // This outer catch handles failures such as a null body, and it only dismisses and
                // prints a trace, without any toast.
                try {
                    if (response.body().getStatus().equals("success")) {
                        Log.d("sadasd", new Gson().toJson(response.body()));
                        try {
                            // Stored before the listeners are attached, because they read option
                            // lists from this field rather than from response.
                            wLinkResponse = response.body();

                            Log.d("worldLinkResponse", new Gson().toJson(wLinkResponse));
                            gatewayId = String.valueOf(response.body().getGatewayId());

                            sessionId = String.valueOf(response.body().getData().getSessionId());

                            username = response.body().getData().getUsername();

                            mUsername.setText(response.body().getData().getUsername());
                            mCustomerName.setText(response.body().getData().getFullName());
                            mPlan.setText(response.body().getData().getSubscribedPackageName());
                            mInfo.setText(response.body().getData().getMessage());

                            // Renew case: the checkbox appears, the package spinner stays hidden,
                            // and the amount starts as the plain getAmount value.
                            if (response.body().getData().isRenewOption()) {
                                // Leaves the spinner holding every renew option with position 0
                                // selected; an empty list leaves it without a new adapter.
                                for (int i = 0; response.body().getData().getAvailableRenewOptions().size() > i; i++) {
                                    ArrayAdapter<WLinkAvailableRenewOptionsItem> adapter = new ArrayAdapter<>(WorldLinkActivity.this, R.layout.spinner_item_layout, response.body().getData().getAvailableRenewOptions());
                                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                    mPackageSpinner.setAdapter(adapter);
                                    mPackageSpinner.setSelected(true);
                                    mPackageSpinner.setSelection(0);
                                }

                                mCheckboxAvailableRenewPackage.setVisibility(View.VISIBLE);
                                textPackage.setVisibility(View.GONE);
                                mPackageSpinner.setVisibility(View.GONE);

                                totalAmount = String.valueOf(response.body().getData().getAmount());
                                mAmount.setText(totalAmount);
                                // For example, an amount of 1500.0 shows as "1,500.00".
                                mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));


                                // A selected renew package costs its rate plus the dues so far;
                                // for example, rate 1000 and dues 250 give totalAmount "1250.0",
                                // shown as "1,250.00". packageId is also taken from that option.
                                mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        totalAmount = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(i).getPackageRate() + response.body().getData().getDueAmountTillNow());
                                        packageId = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(i).getPackageId());
                                        mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                                // Ticking shows the spinner and redisplays totalAmount as it
                                // currently stands. Unticking hides the spinner and returns to the
                                // plain amount.
                                mCheckboxAvailableRenewPackage.setOnCheckedChangeListener((buttonView, isChecked) -> {

                                    if (isChecked) {

                                            textPackage.setVisibility(View.VISIBLE);
                                            mPackageSpinner.setVisibility(View.VISIBLE);

                                            mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));

                                            // Replaces the listener set above with the same
                                            // rate-plus-dues calculation.
                                            mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                @Override
                                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                    totalAmount = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(i).getPackageRate() + response.body().getData().getDueAmountTillNow());
                                                    packageId = String.valueOf(wLinkResponse.getData().getAvailableRenewOptions().get(i).getPackageId());
                                                    mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                }
                                            });

                                    } else {

                                            textPackage.setVisibility(View.GONE);
                                            mPackageSpinner.setVisibility(View.GONE);

                                            // Unticking restores the plain amount and clears the
                                            // last spinner choice from packageId.
                                            totalAmount = String.valueOf(response.body().getData().getAmount());
                                            packageId = null;
                                            mAmount.setText(formatDecimal(Double.parseDouble(totalAmount)));

                                    }
                                });

                            }

                            // New-package case: there is no renew option but the package list has
                            // entries. The spinner stays visible, and each choice sets the amount
                            // to the package rate alone, with no dues added.
                            if (!response.body().getData().isRenewOption() && !response.body().getData().getPackageOptions().isEmpty()) {

                                for (int i = 0; response.body().getData().getPackageOptions().size() > i; i++) {
                                    ArrayAdapter<WLinkPackageOptionsItem> adapter = new ArrayAdapter<>(WorldLinkActivity.this, R.layout.spinner_item_layout, response.body().getData().getPackageOptions());
                                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                    mPackageSpinner.setAdapter(adapter);
                                    mPackageSpinner.setSelected(true);
                                    mPackageSpinner.setSelection(0);
                                }

                                mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        packageId = String.valueOf(wLinkResponse.getData().getPackageOptions().get(i).getPackageId());
                                        totalAmount = String.valueOf(wLinkResponse.getData().getPackageOptions().get(i).getPackageRate());
                                        mAmount.setText(formatDecimal(Double.valueOf(wLinkResponse.getData().getPackageOptions().get(i).getPackageRate())));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            }
                            // Neither renew nor packages: the spinner and its label are hidden,
                            // the amount is fixed to getAmount, and packageId is left untouched.
                            if (!response.body().getData().isRenewOption() && response.body().getData().getPackageOptions().isEmpty()) {
                                textPackage.setVisibility(View.GONE);
                                mPackageSpinner.setVisibility(View.GONE);
                                totalAmount = String.valueOf(wLinkResponse.getData().getAmount());
                                mAmount.setText(formatDecimal(Double.valueOf(wLinkResponse.getData().getAmount())));

                            }

                            mProgressDialog.dismiss();
                        } catch (Exception e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success status shows the server's message as an error toast, and
                        // the views and shared fields stay unchanged.
                        mProgressDialog.dismiss();
                        Log.d("klndsjsdj", new Gson().toJson(response.body().getStatus()));
                        new CustomToastNew(WorldLinkActivity.this).
                                showErrorToast(response.body().getMessage());
                    }

                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Transport failures log the message, show a generic toast and close the dialog.
                Log.d("wlink_failure", String.valueOf(e.getLocalizedMessage()));
                new CustomToastNew(WorldLinkActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the payment built from the entered pin and access code plus the lookup and selection
     * state held in the shared fields.
     */
    private void proceedPayment(String pin, String accessCode) {
        mProgressDialog.show();

        JSONObject jsonPayload = new JSONObject();
        try {
            jsonPayload.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonPayload.put("IMEI", imei);
            jsonPayload.put("beneficiary", username);
            jsonPayload.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonPayload.put("access_code", accessCode);
            jsonPayload.put("service", "WLINK");
            jsonPayload.put("pin", pin);
            // The amount is the totalAmount string as last set by the lookup or a listener, not
            // the formatted text on screen.
            jsonPayload.put("amount", totalAmount);
            jsonPayload.put("gateway_id", gatewayId);
            jsonPayload.put("session_id", sessionId);
            // With org.json, putting a null value removes the key, so package_id is left out while
            // packageId is null.
            jsonPayload.put("package_id", packageId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwt = AppFunction.encodeToJWT(jsonPayload);
        String encodedData = AppFunction.base64EncodeNtimes(jwt, 3);

        Call<WLinkPaymentResponse> fetchDuplicateOtpCall = RestClient.getClient().worldLinkPaymentRequest("https://coop-server.example/mobilebanking/api/v2/confirmWorldlinkPayment", encodedData);
        fetchDuplicateOtpCall.enqueue(new Callback<WLinkPaymentResponse>() {
            @Override
            public void onResponse(Response<WLinkPaymentResponse> response) {

                // Unlike the lookup, there is no try here, so a null body is handled before use.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(WorldLinkActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    Log.d("wlink_payment_response", new Gson().toJson(response));
                    mProgressDialog.dismiss();
                    showSuccessAlertDialog(response.body().getMessage());
                } else {
                    mProgressDialog.dismiss();
                    // On failure the toast shows the status value, not the message field.
                    new CustomToastNew(WorldLinkActivity.this).showErrorToast(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mProgressDialog.dismiss();

                new CustomToastNew(WorldLinkActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Okay, which leaves via
     * onBackPressed to InternetActivity.
     */
    private void showSuccessAlertDialog(String responseMessage) {
        Log.d("notify", responseMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Payment Success");
        builder.setMessage(responseMessage);
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", (dialog, i) -> {
            dialog.dismiss();
            onBackPressed();
            finish();
        });
        builder.create().show();
    }

    /**
     * Back always starts InternetActivity and finishes this screen rather than returning to
     * whatever launched it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(WorldLinkActivity.this, InternetActivity.class));
        finish();
    }

    /**
     * Either an empty pin or an empty access code stops the request with the same toast; only when
     * both are present does payment go ahead.
     */
    @Override
    public void onPinEntered(String pin, String accessCode,String passcode) {
        if (pin.length() < 1) {
            new CustomToastNew(WorldLinkActivity.this).showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()) {
            new CustomToastNew(WorldLinkActivity.this).showErrorToast("Please fill all fields");
        } else {
            proceedPayment(pin, accessCode);
        }


    }

    /**
     * DecimalFormat uses only the last grouping interval, here three digits, so 1234567.5 formats
     * as "1,234,567.50". The output always has two decimals, and the separators follow the default
     * locale.
     */
    public String formatDecimal(double amount) {
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##0.00");
        return df.format(amount);

    }
}
