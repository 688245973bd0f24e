/*
 * Looks up a subscriber account for an internet service from an entered username. It shows the
 * returned name, plan, mobile number and expiry date, and lists the account's packages for
 * payment. Control runs from the details button to getUserDetailsBarahi, whose success response is
 * kept in barahiGetDetailsResponse and feeds the package spinner. Picking a package fills
 * package_id, package_name and package_amount. The pay button then opens a confirmation dialog,
 * and after that a PIN dialog whose callback onPinEntered calls payBarahi. Both requests turn a
 * JSON body into a JWT and pass it through base64EncodeNtimes with a count of 3 before RestClient
 * sends it, and a successful payment restarts the activity.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Barahi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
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
import com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse.BarahiGetDetailsResponse;
import com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse.PackagesItem;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implementing PinDialogCallback lets the fragment opened in showPinDialog report back to this
 * activity through onPinEntered.
 */
public class BarahiInternetActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.iv_back_tv)
    LinearLayout backView;

    @BindView(R.id.barahi_get_details_btn)
    Button proceedBtn;

    @BindView(R.id.barahi_username_edt)
    TextInputEditText mBeneficiaryEdt;


    @BindView(R.id.user_details_cv)
    MaterialCardView mUserDetailsCv;
    @BindView(R.id.barahi_name)
    TextView mCustomerName;
    @BindView(R.id.barahi_plan)
    TextView mPlan;
    @BindView(R.id.barahi_mobile_num)
    TextView mMobileNum;
    @BindView(R.id.barahi_expiry_date)
    TextView mExpiryDate;
    @BindView(R.id.barahi_amount)
    TextView mAmount;
    @BindView(R.id.barahi_pay_btn)
    Button payButton;

    /**
     * Copied from the edit text when the details button is pressed, and payBarahi sends this
     * stored copy. Because the details button is hidden after a successful lookup, edits made to
     * the field afterwards are never sent.
     */
    String beneficiaryNum;

    /**
     * Null until a successful lookup arrives. The spinner listener, the confirmation dialog and
     * payBarahi all read from it, and a failed later lookup leaves an earlier value in place.
     */
    BarahiGetDetailsResponse barahiGetDetailsResponse;

    TransparentProgressDialog mProgressDialog;


    @BindView(R.id.barahi_package_spinner)
    AppCompatSpinner mPackageSpinner;
    /**
     * These hold the package currently selected in the spinner and are set only by onItemSelected.
     * package_amount is the rate run through String.valueOf, and it is both shown in the
     * confirmation dialog and sent as the payment amount.
     */
    String package_id;
    String package_name;
    String package_amount;
    TelephonyInfo telephonyInfo;
    /**
     * Stays null unless the permission was already granted when onCreate ran.
     */
    String imei;

    /**
     * Request code passed with the phone-state permission request; any result handler must match this
     * value.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barahi_internet);
        ButterKnife.bind(this);

        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};

        // The IMSI is read only when the phone-state permission is already granted; otherwise imei
        // stays null and is sent as such in the payment request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();

        } else {
            // The request is answered asynchronously, so imei is still null for this run of
            // onCreate even if the user grants it.
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSIONS_WRITE_PHONE_STATE);
        }


        // One progress dialog is shared by both network calls, and each of their callback branches
        // dismisses it.
        mProgressDialog = new TransparentProgressDialog(this);

        backView.setOnClickListener(view -> onBackPressed());
        proceedBtn.setOnClickListener(view -> {
            // The text is copied before the length check. An empty field gets an error toast and
            // no request, while any non-empty text, even only spaces, goes to the lookup.
            beneficiaryNum = mBeneficiaryEdt.getText().toString();
            if (mBeneficiaryEdt.getText().length() < 1) {
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Please fill all fields");
            } else {
                getUserDetailsBarahi(beneficiaryNum);
            }
        });
        payButton.setOnClickListener(view -> {
            // The pay button becomes visible only through a successful lookup, which is what gives
            // this dialog a stored response and selected package to show.
            paymentConfirmationDialog();
        });


        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the same packages list that was handed to the adapter, so the
                // data read matches the row shown. For example, choosing position 2 takes the
                // rate, id and name of the third package.
                mAmount.setText(String.valueOf(barahiGetDetailsResponse.getData().getData().getPackages().get(i).getRate()));
                package_id = barahiGetDetailsResponse.getData().getData().getPackages().get(i).getPackageId();
                package_name = barahiGetDetailsResponse.getData().getData().getPackages().get(i).getPackageName();
                package_amount = String.valueOf(barahiGetDetailsResponse.getData().getData().getPackages().get(i).getRate());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * Sends the cooperative id from resources, the logged-in user's mobile parsed by Gson from the
     * stored user info, the entered username and a fixed service type. The reply then decides
     * whether the details card and pay button or the details button are shown.
     */
    private void getUserDetailsBarahi(String beneficiaryNum) {

        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("beneficiary", beneficiaryNum);
            jsonObject.put("service_type", "BARAHIINTERNET");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the encoded token and the URL are sent, so the server sees the body solely in this
        // form.
        String token = AppFunction.encodeToJWT(jsonObject);
        final String getToken = AppFunction.base64EncodeNtimes(token, 3);

        RestClient.getClient().getUserDetailsForBarahi("https://coop-banking.example/mobilebanking/api/v2/getInternetPolicyDetails", getToken).enqueue(new Callback<BarahiGetDetailsResponse>() {
            @Override
            public void onResponse(Response<BarahiGetDetailsResponse> response) {
                // Dismissed before the status check so the progress dialog closes on every reply.
                mProgressDialog.dismiss();
                // A reply counts as found only when a body exists and its status equals "success"
                // ignoring case. Anything else, including a missing body, takes the else branch.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    // Storing the body here is what later lets the spinner listener and payBarahi
                    // read package and customer data.
                    barahiGetDetailsResponse = response.body();

                    Log.d("barahiResponse", new Gson().toJson(barahiGetDetailsResponse));
                    mCustomerName.setText(barahiGetDetailsResponse.getData().getData().getName());
                    mMobileNum.setText(barahiGetDetailsResponse.getData().getData().getMobileNo());
                    mPlan.setText(barahiGetDetailsResponse.getData().getData().getPlan());
                    mExpiryDate.setText(barahiGetDetailsResponse.getData().getData().getExpiryDate());


                    // Each pass builds an adapter over the whole packages list and selects
                    // position 0, and the listener set in onCreate then fills the package fields
                    // for that first row. With an empty list the body never runs and no adapter is
                    // set.
                    for (int i = 0; i < barahiGetDetailsResponse.getData().getData().getPackages().size(); i++) {

                        ArrayAdapter adapter = new ArrayAdapter<PackagesItem>(BarahiInternetActivity.this, R.layout.spinner_item_layout, barahiGetDetailsResponse.getData().getData().getPackages());
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        mPackageSpinner.setAdapter(adapter);
                        mPackageSpinner.setSelected(true);
                        mPackageSpinner.setSelection(0);
                    }

                    // Once details show, the details button is hidden and replaced by the pay
                    // button, so this state offers no way to look up another username.
                    mUserDetailsCv.setVisibility(View.VISIBLE);
                    proceedBtn.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);


                } else {
                    mUserDetailsCv.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);

                    new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Invalid Username");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network or conversion failure resets the screen exactly as a non-success reply
                // does.
                mProgressDialog.dismiss();
                mUserDetailsCv.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Shows the name and mobile from the stored response next to the selected package's name and
     * its amount prefixed with "Rs. ". Only confirm leads on: it opens the PIN dialog and then
     * dismisses this one.
     */
    private void paymentConfirmationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.barahi_confirmation, null);
        builder.setView(view);

        MaterialButton confirm = view.findViewById(R.id.btn_confirm);
        MaterialButton cancel = view.findViewById(R.id.btn_cancel);
        TextView customerName = view.findViewById(R.id.customer_name);
        TextView mobileNum = view.findViewById(R.id.mobile_num);
        TextView amount = view.findViewById(R.id.amount);
        TextView pkgName = view.findViewById(R.id.package_name);

        AlertDialog alertDialog = builder.create();

        customerName.setText(barahiGetDetailsResponse.getData().getData().getName());
        mobileNum.setText(barahiGetDetailsResponse.getData().getData().getMobileNo());
        amount.setText("Rs. " + package_amount);
        pkgName.setText(package_name);

        cancel.setOnClickListener(view1 -> alertDialog.dismiss());
        confirm.setOnClickListener(view1 -> {

            showPinDialog();
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        // The activity passes itself as the callback, and the tag names the fragment in the
        // support fragment manager.
        pinDialogFragment.show(getSupportFragmentManager(), "Barahi");
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String type) {
        // The PIN and the access code must both be non-empty. If either is empty, the same
        // fill-all-fields error is shown and no payment request is made.
        if (pin.length() < 1) {
            new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Please fill all fields");
        } else {
            if (!accessCode.isEmpty()) {
                payBarahi(pin, accessCode);
            } else {
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Please fill all fields");

            }
        }
    }

    /**
     * Builds the payment body from the PIN and access code just entered, the stored username,
     * imei, the selected package's id and amount, and the gateway id and customer name from the
     * stored lookup response. It is then encoded the same way as the lookup.
     */
    private void payBarahi(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("beneficiary", beneficiaryNum);
            jsonObject.put("IMEI", imei);
            jsonObject.put("access_code", accessCode);
            jsonObject.put("service_type", "BARAHIINTERNET");
            jsonObject.put("pin", pin);
            jsonObject.put("amount", package_amount);
            jsonObject.put("gateway_id", barahiGetDetailsResponse.getGatewayId());
            jsonObject.put("customer_name", barahiGetDetailsResponse.getData().getData().getName());
            jsonObject.put("packageid", package_id);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = AppFunction.encodeToJWT(jsonObject);
        final String getToken = AppFunction.base64EncodeNtimes(token, 3);

        RestClient.getClient().payBarahi("https://coop-banking.example/mobilebanking/api/v2/confirmInternetPayment", getToken).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {

                // Every branch dismisses the progress dialog. A non-success status shows the
                // server's own message, and a missing body shows a generic error.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());
                    } else {

                        mProgressDialog.dismiss();
                        new CustomToastNew(BarahiInternetActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BarahiInternetActivity.this).showErrorToast("error");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Shows the server's message. Its button closes the dialog, finishes this activity and starts
     * it again with the same intent, so a fresh screen with no stored lookup appears.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {

        final androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);

        alert.setMessage(messageAndStatus.getMessage());
        // Being cancelable, the dialog can also be dismissed with the back key, which skips the
        // restart and leaves the current screen as it is.
        alert.setCancelable(true);

        alert.setPositiveButton("Yes", (dialog, which) -> {
            {
                dialog.cancel();
                finish();
                startActivity(getIntent());
            }

        });
        androidx.appcompat.app.AlertDialog alert11 = alert.create();
        alert11.show();
    }


}
