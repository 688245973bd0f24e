/*
 * Drives a three-mode payment screen where a radio group switches between a wallet top-up form, a
 * TV plan form and an internet plan form. Each form uses one button twice: the first press fetches
 * the customer's details from a shared lookup endpoint, and after a successful lookup the same
 * button opens a confirmation dialog. Confirming records which mode is paying in radio_tag, then
 * opens a PIN dialog whose callback routes the PIN and access code to the matching payment
 * request. Every request body is built as a JSONObject, wrapped with AppFunction.encodeToJWT, then
 * passed to AppFunction.base64EncodeNtimes with a count of 3, and sent asynchronously through
 * RestClient. A successful payment shows a message dialog whose Yes button restarts the activity,
 * which resets all per-form state.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyInternetGetDetailsResponse.SkyInternetGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvGetDetailsResponse.SkyTvGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyWalletGetDetailsResponse.SkyWalletGetDetailsResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;

public class SkyTvActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {
    /**
     * The text of the checked button, not its id, decides which of the three form layouts is
     * shown.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.sky_topup_customer_id_edt)
    EditText mWalletCustomerIdEdt;
    /**
     * Acts as both the lookup and the pay button for the wallet form; which one depends on
     * wallet_tag.
     */
    @BindView(R.id.sky_topup_pay_btn)
    TextView mWalletBtn;
    @BindView(R.id.sky_tv_customer_id_edt)
    EditText mTvCustomerIdEdt;
    @BindView(R.id.sky_tv_cas_id_edt)
    EditText mTvUsernameEdt;
    @BindView(R.id.sky_tv_plan_spinner)
    AppCompatSpinner mTvPlanSpinner;
    @BindView(R.id.sky_tv_amount)
    TextView mTvAmount;
    @BindView(R.id.sky_tv_days)
    TextView mTvDays;
    @BindView(R.id.sky_tv_get_details_btn)
    Button mTvGetDetailsBtn;
    @BindView(R.id.sky_internet_customer_id_edt)
    EditText mInternetCustomerIdEdt;
    @BindView(R.id.sky_internet_username_edt)
    EditText mInternetUsernameEdt;
    @BindView(R.id.sky_internet_plan_spinner)
    AppCompatSpinner mInternetPlanSpinner;
    @BindView(R.id.sky_internet_amount)
    TextView mInternetAmount;
    @BindView(R.id.sky_internet_days)
    TextView mInternetDays;
    @BindView(R.id.sky_internet_get_details_btn)
    Button mInternetGetDetailsBtn;
    @BindView(R.id.iv_back_tv)
    LinearLayout backView;
    @BindView(R.id.sky_wallet_balance)
    TextView mWalletBalance;
    /**
     * Holds the wallet top-up amount; its text is validated on the pay press, shown in the
     * confirmation dialog and sent as the amount in the payment request.
     */
    @BindView(R.id.sky_wallet_amount_edt)
    TextView mWalletAmountEdt;
    @BindView(R.id.sky_wallet_user_details_cv)
    MaterialCardView mWalletUserDetailsCv;
    @BindView(R.id.sky_internet_user_details_cv)
    MaterialCardView mInternetUserDetailsCv;
    @BindView(R.id.sky_tv_user_details_cv)
    MaterialCardView mTvUserDetailsCv;
    @BindView(R.id.sky_wallet_customer_id)
    TextView mWalletCustomerId;
    @BindView(R.id.sky_wallet_customer_name)
    TextView mWalletCustomerName;
    @BindView(R.id.sky_tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.sky_tv_current_plan)
    TextView mTvCurrentPlan;
    @BindView(R.id.sky_internet_customer_name)
    TextView mInternetCustomerName;
    @BindView(R.id.sky_internet_current_plan)
    TextView mInternetCurrentPlan;
    @BindView(R.id.sky_internet_expiry_date)
    TextView mInternetExpiryDate;
    /**
     * The three form containers; the radio listener keeps exactly one of them visible at a time.
     */
    @BindView(R.id.sky_topup_layout)
    ConstraintLayout skyTopUpLayout;
    @BindView(R.id.sky_tv_layout)
    ConstraintLayout skyTvLayout;
    @BindView(R.id.sky_internet_layout)
    ConstraintLayout skyInternetLayout;

    /**
     * Set by the confirm button of each confirmation dialog just before the PIN dialog opens, and
     * read by makePayment: 1 means wallet, 2 means TV, 3 means internet.
     */
    int radio_tag;
    /**
     * imei is filled only if the phone-state permission is already granted in onCreate; the
     * package codes are set by the plan spinner listeners and sent as "code" in the TV and
     * internet payments.
     */
    String imei, internet_package_code, tv_package_code;
    /**
     * Each tag starts at 1, meaning the next button press runs a lookup; a successful lookup sets
     * it to 2, so later presses open the confirmation dialog instead.
     */
    int internet_button_tag = 1, tv_button_tag = 1, wallet_tag = 1;
    /**
     * Request code passed with the READ_PHONE_STATE permission request.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    TelephonyInfo telephonyInfo;
    TransparentProgressDialog mProgressDialog;
    /**
     * Last successful lookup result for each form; the confirmation dialogs and payment requests
     * read names, customer numbers, gateway ids and plans from these, so each must be set before
     * its form reaches the pay step.
     */
    SkyWalletGetDetailsResponse skyWalletGetDetailsResponse;
    SkyInternetGetDetailsResponse skyInternetGetDetailsResponse;
    SkyTvGetDetailsResponse skyTvGetDetailsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sky_tv);
        ButterKnife.bind(this);
        // With the permission already granted, the value from TelephonyInfo is stored in imei at
        // once; otherwise the permission is only requested here and imei stays unset.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }
        // One progress dialog is shared by every network call; each call shows it first and
        // dismisses it in every response and failure branch.
        mProgressDialog = new TransparentProgressDialog(this);
        backView.setOnClickListener(view -> {
            onBackPressed();
        });

        // Runs on each checked change; the branch is chosen by the visible label compared without
        // case.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks the checked button up through its position in the group, so the cast
                // assumes every child of the group is a RadioButton.
                int radio_id = radioGroup.getCheckedRadioButtonId();
                View radio = radioGroup.findViewById(radio_id);
                int id = radioGroup.indexOfChild(radio);
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(id);
                String char_type = radioButton.getText().toString();
                if (char_type.equalsIgnoreCase("wallet")) {

                    skyTopUpLayout.setVisibility(View.VISIBLE);
                    skyTvLayout.setVisibility(View.GONE);
                    skyInternetLayout.setVisibility(View.GONE);


                } else if (char_type.equalsIgnoreCase("tv")) {
                    skyTopUpLayout.setVisibility(View.GONE);
                    skyTvLayout.setVisibility(View.VISIBLE);
                    skyInternetLayout.setVisibility(View.GONE);


                } else {
                    skyTopUpLayout.setVisibility(View.GONE);
                    skyTvLayout.setVisibility(View.GONE);
                    skyInternetLayout.setVisibility(View.VISIBLE);


                }
            }
        });


        // Position i indexes the same package list the adapter was built from in
        // getDetailsSkyInternet, so the price, days and code always come from the plan the user
        // sees selected.
        mInternetPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Amount and days go into TextViews; confirmPaymentSkyInternet later reads the
                // amount back from mInternetAmount as text.
                mInternetAmount.setText(String.valueOf(skyInternetGetDetailsResponse.getData().getPackages().get(i).getPrice()));
                mInternetDays.setText(String.valueOf(skyInternetGetDetailsResponse.getData().getPackages().get(i).getDays()));
                internet_package_code = skyInternetGetDetailsResponse.getData().getPackages().get(i).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Mirrors the internet spinner listener for TV plans; position i indexes
        // skyTvGetDetailsResponse's package list, which also backs this spinner's adapter.
        mTvPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                mTvAmount.setText(String.valueOf(skyTvGetDetailsResponse.getData().getPackages().get(i).getPrice()));
                mTvDays.setText(String.valueOf(skyTvGetDetailsResponse.getData().getPackages().get(i).getDays()));
                tv_package_code = skyTvGetDetailsResponse.getData().getPackages().get(i).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // First pass (wallet_tag 1) looks the customer up; after a successful lookup, each press
        // validates the amount and opens the confirmation dialog.
        mWalletBtn.setOnClickListener(view -> {


            if (wallet_tag == 1) {
                String customerId = mWalletCustomerIdEdt.getText().toString();

                // An empty customer id stops the lookup with a toast; no request is sent.
                if (mWalletCustomerIdEdt.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else {
                    getDetailsSkyWallet(customerId);


                }
            } else {

                // num stays 0 unless the text is longer than one character; for "45000" num is
                // 45000 and the 30000 limit rejects it, while "500" passes to the confirmation
                // dialog.
                String number = mWalletAmountEdt.getText().toString();
                int num = 0;
                if (number.length() > 1) {
                    num = Integer.parseInt(number);
                }

                // Empty input is checked before the limit, so an empty field always shows the
                // enter-amount message.
                if (mWalletAmountEdt.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast(getString(R.string.please_enter_amount));
                } else if (num > 30000) {
                    new CustomToastNew(this).showErrorToast("Amount must be less or equal to 30000");
                } else {
                    skyWalletPaymentConfirmationDialog();

                }

            }

        });


        // Same two-stage pattern as the wallet button, driven by internet_button_tag; the lookup
        // needs both customer id and username.
        mInternetGetDetailsBtn.setOnClickListener(view -> {
            if (internet_button_tag == 1) {
                String customerId = mInternetCustomerIdEdt.getText().toString();
                String username = mInternetUsernameEdt.getText().toString();

                if (mInternetCustomerIdEdt.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else if (mInternetUsernameEdt.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else {
                    getDetailsSkyInternet(customerId, username);


                }

            } else {
                // Reached only after a successful internet lookup, so
                // skyInternetGetDetailsResponse is set here.
                skyInternetPaymentConfirmationDialog();

            }
        });


        // Two-stage TV button driven by tv_button_tag; the lookup needs both the customer id and
        // the CAS-id field, which is sent as username.
        mTvGetDetailsBtn.setOnClickListener(view -> {

            if (tv_button_tag == 1) {
                String customerId = mTvCustomerIdEdt.getText().toString();
                String username = mTvUsernameEdt.getText().toString();

                if (mTvCustomerIdEdt.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else if (mTvUsernameEdt.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else {
                    getDetailsSkyTv(customerId, username);


                }
            } else {
                skyTvPaymentConfirmationDialog();

            }

        });


    }

    /**
     * Shows a summary of the chosen TV plan and, on confirm, starts the PIN step with radio_tag
     * set to 2.
     */
    private void skyTvPaymentConfirmationDialog() {
        // A spinner with no adapter or no items returns null, for example when the lookup returned
        // an empty package list, so the dialog is not opened.
        if (mTvPlanSpinner.getSelectedItem() == null) {
            new CustomToastNew(this).showErrorToast("No plan available");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.sky_tv_confirmation, null);
        builder.setView(dialogView);

        MaterialButton confirmButton = dialogView.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = dialogView.findViewById(R.id.btn_cancel);

        // Find other views in the custom dialog layout
        TextView customerName = dialogView.findViewById(R.id.customer_name);
        TextView plan = dialogView.findViewById(R.id.plan);
        TextView days = dialogView.findViewById(R.id.days);
        TextView amount = dialogView.findViewById(R.id.amount);

        AlertDialog dialog = builder.create();

        // Customer name comes from the stored lookup result, while days and amount are copied from
        // the TextViews the spinner listener filled.
        customerName.setText(skyTvGetDetailsResponse.getData().getName());
        plan.setText(mTvPlanSpinner.getSelectedItem().toString());
        days.setText(mTvDays.getText().toString());
        amount.setText(mTvAmount.getText().toString());

        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // radio_tag is set before the PIN dialog opens because onPinEntered routes the payment by
        // this value.
        confirmButton.setOnClickListener(v -> {
            radio_tag = 2;
            showPinDialog();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Sends the TV lookup with service_type "tv"; a success response enables the pay stage for the
     * TV form and fills its plan spinner.
     */
    private void getDetailsSkyTv(String cusId, String username) {

        mProgressDialog.show();

        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The requesting mobile number is read by parsing the stored valid-user JSON from
            // GlobalState into RegisterReturn.
            rootObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            rootObject.put("beneficiary", cusId);
            rootObject.put("username", username);
            rootObject.put("service_type", "tv");


        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }

        // Every request in this activity uses the same encoding chain: JWT wrapping first, then
        // base64EncodeNtimes with a count of 3.
        String jwtToken = AppFunction.encodeToJWT(rootObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtToken, 3);

        Call<SkyTvGetDetailsResponse> call = RestClient.getClient().getDetailsSkyTv("https://coop-banking.example/mobilebanking/api/v2/getSKYDetailsForPayment", encodedData);
        call.enqueue(new Callback<SkyTvGetDetailsResponse>() {
            @Override
            public void onResponse(retrofit.Response<SkyTvGetDetailsResponse> response) {
                // The progress dialog is dismissed before the body is checked, so it closes on
                // both success and error responses.
                mProgressDialog.dismiss();


                // A missing body is treated like a failed status.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    // Stored before the UI update because the spinner listener and later payment
                    // steps read from this field.
                    skyTvGetDetailsResponse = response.body();

                    Log.d("skyTvResponse", new Gson().toJson(skyTvGetDetailsResponse));

                    mTvUserDetailsCv.setVisibility(View.VISIBLE);
                    mTvCustomerName.setText(skyTvGetDetailsResponse.getData().getName());
                    mTvCurrentPlan.setText(response.body().getData().getCurrentPlan());
                    mTvGetDetailsBtn.setText(getString(R.string.pay));


                    // Switching the tag and the button text together turns the next press into the
                    // pay action.
                    tv_button_tag = 2;
                    // Locks the customer id so the beneficiary later sent in confirmPaymentSkyTv
                    // matches the customer that was looked up; the username field stays editable.
                    mTvCustomerIdEdt.setEnabled(false);

                    // The body sets one adapter over the whole package list and selects the first
                    // plan; with an empty list the body never runs and the spinner keeps no
                    // adapter.
                    for (int i = 0; i < skyTvGetDetailsResponse.getData().getPackages().size(); i++) {

                        ArrayAdapter arrayAdapter_district = new ArrayAdapter(SkyTvActivity.this, R.layout.spinner_item_layout, skyTvGetDetailsResponse.getData().getPackages());
                        arrayAdapter_district.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        mTvPlanSpinner.setAdapter(arrayAdapter_district);
                        mTvPlanSpinner.setSelected(true);
                        // Selecting position 0 makes the spinner listener fill amount, days and
                        // tv_package_code for the first plan without user action.
                        mTvPlanSpinner.setSelection(0);

                    }
                } else {
                    new CustomToastNew(SkyTvActivity.this).showErrorToast("Invalid User Details");

                }

            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure the details card is hidden, but tv_button_tag is left as it
                // was.
                mProgressDialog.dismiss();
                mTvUserDetailsCv.setVisibility(View.GONE);
                new CustomToastNew(SkyTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }


    /**
     * Internet counterpart of the TV confirmation dialog; confirming sets radio_tag to 3 before
     * the PIN step.
     */
    private void skyInternetPaymentConfirmationDialog() {
        if (mInternetPlanSpinner.getSelectedItem() == null) {
            new CustomToastNew(this).showErrorToast("No plan available");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.sky_internet_confirmation, null);
        builder.setView(dialogView);

        MaterialButton confirmButton = dialogView.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = dialogView.findViewById(R.id.btn_cancel);

        // Find other views in the custom dialog layout
        TextView customerName = dialogView.findViewById(R.id.customer_name);
        TextView plan = dialogView.findViewById(R.id.plan);
        TextView days = dialogView.findViewById(R.id.days);
        TextView amount = dialogView.findViewById(R.id.amount);

        AlertDialog dialog = builder.create();

        // Name comes from the stored internet lookup, while days and amount are copied from the
        // fields filled by the spinner listener.
        customerName.setText(skyInternetGetDetailsResponse.getData().getName());
        plan.setText(mInternetPlanSpinner.getSelectedItem().toString());
        days.setText(mInternetDays.getText().toString());
        amount.setText(mInternetAmount.getText().toString());

        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            radio_tag = 3;
            showPinDialog();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Wallet confirmation has no plan to check, and it is reached only after wallet_tag became 2,
     * which happens only after a successful lookup stored skyWalletGetDetailsResponse.
     */
    private void skyWalletPaymentConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.sky_wallet_confirmation, null);
        builder.setView(dialogView);

        MaterialButton confirmButton = dialogView.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = dialogView.findViewById(R.id.btn_cancel);

        // Find other views in the custom dialog layout
        TextView customerId = dialogView.findViewById(R.id.customer_id);
        TextView customerName = dialogView.findViewById(R.id.customer_name);
        TextView balance = dialogView.findViewById(R.id.balance);
        TextView amount = dialogView.findViewById(R.id.amount);

        AlertDialog dialog = builder.create();

        // Customer number, name and balance come from the lookup result; the amount is the user's
        // typed value.
        customerId.setText(skyWalletGetDetailsResponse.getData().getCustomerNo());
        customerName.setText(skyWalletGetDetailsResponse.getData().getName());
        balance.setText(String.valueOf(skyWalletGetDetailsResponse.getData().getBalance()));
        amount.setText(mWalletAmountEdt.getText().toString());

        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            // radio_tag 1 routes the later PIN entry to confirmPaymentSkyWallet.
            radio_tag = 1;
            showPinDialog();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * The fragment reports back through this activity's onPinEntered; the routing target was
     * already chosen by radio_tag.
     */
    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "tv");
    }

    /**
     * Called by PinDialogFragment; requires a non-empty PIN and access code before any payment
     * request is sent, otherwise it only shows a toast.
     */
    @Override
    public void onPinEntered(String pin, String accessCode, String cardNumberValue) {

        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");

        } else if (accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");

        } else {
            // The access code is forwarded as the authenticator argument of the confirm methods.
            makePayment(pin, accessCode);

        }
    }

    /**
     * Wallet lookup with service_type "wallet" and no username; success fills the wallet card and
     * turns the button into the pay action.
     */
    private void getDetailsSkyWallet(String customerId) {
        mProgressDialog.show();

        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            rootObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            rootObject.put("beneficiary", customerId);
            rootObject.put("service_type", "wallet");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtToken = AppFunction.encodeToJWT(rootObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtToken, 3);


        Call<SkyWalletGetDetailsResponse> call = RestClient.getClient().getDetailsSkyWallet("https://coop-banking.example/mobilebanking/api/v2/getSKYDetailsForPayment", encodedData);
        call.enqueue(new Callback<SkyWalletGetDetailsResponse>() {
            @Override
            public void onResponse(retrofit.Response<SkyWalletGetDetailsResponse> response) {
                mProgressDialog.dismiss();


                // A missing body or any non-"success" status shows the same invalid-details toast
                // and leaves wallet_tag at 1.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    skyWalletGetDetailsResponse = response.body();

                    Log.d("skyWalletResponse", new Gson().toJson(skyWalletGetDetailsResponse));

                    mWalletUserDetailsCv.setVisibility(View.VISIBLE);
                    mWalletCustomerId.setText(skyWalletGetDetailsResponse.getData().getCustomerNo());
                    mWalletCustomerName.setText(skyWalletGetDetailsResponse.getData().getName());
                    mWalletBalance.setText(String.valueOf(skyWalletGetDetailsResponse.getData().getBalance()));
                    mWalletBtn.setText(getString(R.string.pay));

                    // After this, the wallet button stops looking up and instead validates the
                    // amount.
                    wallet_tag = 2;
                    mWalletCustomerIdEdt.setEnabled(false);
                } else {
                    new CustomToastNew(SkyTvActivity.this).showErrorToast("Invalid User Details");

                }


            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("sky_error", t.toString());
                mProgressDialog.dismiss();
                mWalletUserDetailsCv.setVisibility(View.GONE);
                new CustomToastNew(SkyTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Sends the wallet top-up with the typed amount and the identity fields from the stored lookup
     * result.
     */
    private void confirmPaymentSkyWallet(String transactionPin, String authenticator) {
        mProgressDialog.show();

        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            rootObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // The beneficiary is read from the customer id field, which was disabled after the
            // lookup, so it matches the looked-up customer.
            rootObject.put("beneficiary", mWalletCustomerIdEdt.getText().toString());
            // imei is put as it stands; if the permission was not granted at startup it was never
            // assigned.
            rootObject.put("IMEI", imei);
            rootObject.put("access_code", authenticator);
            rootObject.put("service", "SKYTV");
            rootObject.put("pin", transactionPin);
            rootObject.put("amount", mWalletAmountEdt.getText().toString());
            // gateway_id is taken from the lookup response, so a payment always goes through the
            // gateway the lookup returned.
            rootObject.put("gateway_id", skyWalletGetDetailsResponse.getGatewayId());
            rootObject.put("customer_name", skyWalletGetDetailsResponse.getData().getName());
            rootObject.put("customer_id", skyWalletGetDetailsResponse.getData().getCustomerNo());
            rootObject.put("service_type", "wallet");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtToken = AppFunction.encodeToJWT(rootObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtToken, 3);


        // The three confirm methods all post to the same confirmUtilityPayment endpoint and are
        // told apart by service_type and the fields sent.
        Call<MessageAndStatus> call = RestClient.getClient().confirmPaymentSkyWallet("https://coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment", encodedData);
        call.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(retrofit.Response<MessageAndStatus> response) {

                // A null body shows a plain "error" toast, a non-success status shows the server's
                // message, and only "success" opens the success dialog.
                if (response.body() != null) {


                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());

                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(SkyTvActivity.this).showErrorToast(response.body().getMessage());

                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(SkyTvActivity.this).showErrorToast("error");

                }


            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(SkyTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });


    }

    /**
     * Dispatches the PIN result by radio_tag; any value other than 1, 2 or 3 sends nothing.
     */
    private void makePayment(String pin, String accessCode) {
        if (radio_tag == 1) {

            confirmPaymentSkyWallet(pin, accessCode);

        } else if (radio_tag == 3) {

            confirmPaymentSkyInternet(pin, accessCode);

        } else if (radio_tag == 2) {

            confirmPaymentSkyTv(pin, accessCode);

        }
    }


    /**
     * Sends the TV plan payment; the amount and plan code come from the spinner selection, while
     * the identity fields come from skyTvGetDetailsResponse.
     */
    private void confirmPaymentSkyTv(String pin, String authenticator) {
        mProgressDialog.show();

        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            rootObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            rootObject.put("beneficiary", mTvCustomerIdEdt.getText().toString());
            rootObject.put("IMEI", imei);
            rootObject.put("access_code", authenticator);
            rootObject.put("service", "SKYTV");
            rootObject.put("pin", pin);
            // The amount is the text of mTvAmount, which the spinner listener set from the
            // selected package's price.
            rootObject.put("amount", mTvAmount.getText().toString());
            rootObject.put("gateway_id", skyTvGetDetailsResponse.getGatewayId());
            rootObject.put("session_id", "");
            rootObject.put("customer_name", skyTvGetDetailsResponse.getData().getName());
            rootObject.put("customer_id", skyTvGetDetailsResponse.getData().getCustomerNo());
            rootObject.put("service_type", "tv");
            // tv_package_code is the code of the plan last chosen in the spinner.
            rootObject.put("code", tv_package_code);
            // The username sent here is the STB number from the lookup response, not the text
            // typed into the CAS-id field.
            rootObject.put("username", skyTvGetDetailsResponse.getData().getStbNo());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtToken = AppFunction.encodeToJWT(rootObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtToken, 3);


        Call<MessageAndStatus> call = RestClient.getClient().confirmPaymentSkyTv("https://coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment", encodedData);
        call.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(retrofit.Response<MessageAndStatus> response) {

                if (response.body() != null) {


                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());

                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(SkyTvActivity.this).showErrorToast(response.body().getMessage());

                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(SkyTvActivity.this).showErrorToast("error");

                }


            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(SkyTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });


    }

    /**
     * Sends the internet plan payment; the structure matches confirmPaymentSkyTv but reads from
     * the internet form and skyInternetGetDetailsResponse.
     */
    private void confirmPaymentSkyInternet(String pin, String authenticator) {
        mProgressDialog.show();

        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            rootObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            rootObject.put("beneficiary", mInternetCustomerIdEdt.getText().toString());
            rootObject.put("IMEI", imei);
            rootObject.put("access_code", authenticator);
            rootObject.put("service", "SKYTV");
            rootObject.put("pin", pin);
            rootObject.put("amount", mInternetAmount.getText().toString());
            rootObject.put("gateway_id", skyInternetGetDetailsResponse.getGatewayId());
            rootObject.put("session_id", "");
            rootObject.put("customer_name", skyInternetGetDetailsResponse.getData().getName());
            rootObject.put("customer_id", skyInternetGetDetailsResponse.getData().getCustomerNo());
            rootObject.put("service_type", "internet");
            rootObject.put("code", internet_package_code);
            // The username sent is the user id from the lookup response rather than the typed
            // username.
            rootObject.put("username", skyInternetGetDetailsResponse.getData().getUserId());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtToken = AppFunction.encodeToJWT(rootObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtToken, 3);


        Call<MessageAndStatus> call = RestClient.getClient().confirmPaymentSkyInternet("https://coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment", encodedData);
        call.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(retrofit.Response<MessageAndStatus> response) {

                if (response.body() != null) {


                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());

                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(SkyTvActivity.this).showErrorToast(response.body().getMessage());

                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(SkyTvActivity.this).showErrorToast("error");

                }


            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(SkyTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });


    }

    /**
     * Internet lookup with service_type "internet"; success also shows the plan expiry date and
     * fills the internet plan spinner.
     */
    private void getDetailsSkyInternet(String cusId, String username) {

        mProgressDialog.show();

        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            rootObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            rootObject.put("beneficiary", cusId);
            rootObject.put("username", username);
            rootObject.put("service_type", "internet");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtToken = AppFunction.encodeToJWT(rootObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtToken, 3);

        Call<SkyInternetGetDetailsResponse> call = RestClient.getClient().getDetailsSkyInternet("https://coop-banking.example/mobilebanking/api/v2/getSKYDetailsForPayment", encodedData);
        call.enqueue(new Callback<SkyInternetGetDetailsResponse>() {
            @Override
            public void onResponse(retrofit.Response<SkyInternetGetDetailsResponse> response) {
                mProgressDialog.dismiss();


                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    skyInternetGetDetailsResponse = response.body();

                    Log.d("skyInternetResponse", new Gson().toJson(skyInternetGetDetailsResponse));

                    mInternetUserDetailsCv.setVisibility(View.VISIBLE);
                    mInternetCustomerName.setText(skyInternetGetDetailsResponse.getData().getName());
                    mInternetCurrentPlan.setText(response.body().getData().getCurrentPlan());
                    // Current plan and expiry date are shown only for information; they are not
                    // sent in the payment.
                    mInternetExpiryDate.setText(response.body().getData().getPlanExpireDate());
                    mInternetGetDetailsBtn.setText(getString(R.string.pay));

                    internet_button_tag = 2;
                    mInternetCustomerIdEdt.setEnabled(false);

                    // As with the TV spinner, one adapter over the full package list is set and
                    // the first plan selected, which fires the listener that fills amount, days
                    // and internet_package_code.
                    for (int i = 0; i < skyInternetGetDetailsResponse.getData().getPackages().size(); i++) {

                        ArrayAdapter arrayAdapter_district = new ArrayAdapter(SkyTvActivity.this, R.layout.spinner_item_layout, skyInternetGetDetailsResponse.getData().getPackages());
                        arrayAdapter_district.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        mInternetPlanSpinner.setAdapter(arrayAdapter_district);
                        mInternetPlanSpinner.setSelected(true);
                        mInternetPlanSpinner.setSelection(0);

                    }
                } else {
                    new CustomToastNew(SkyTvActivity.this).showErrorToast("Invalid User Details");

                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                mInternetUserDetailsCv.setVisibility(View.GONE);
                // Failure hides the details card but leaves internet_button_tag unchanged.
                new CustomToastNew(SkyTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Shows the server's success message after any of the three payments.
     */
    public void openSuccessDialog(MessageAndStatus loginResonse) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(loginResonse.getMessage());
        // Being cancelable, the dialog can be closed with back or an outside tap, which leaves the
        // activity and its filled forms as they are.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            finish();
            // Finishing and then starting the same intent recreates the screen, which resets all
            // tags, stored responses and fields for the next payment.
            startActivity(getIntent());
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
