/*
 * Runs a two-step internet bill payment screen: the user enters a customer ID,
 * getUserDetailsBroadlink fetches the account and offers either a package spinner or a fixed
 * payable amount, and the pay button then leads through a confirmation dialog and a PIN dialog to
 * payBroadlink. The last successful details reply is kept in broadLinkGetDetailsResponse and read
 * again by the spinner listener, the confirmation dialog and the payment request, so those steps
 * depend on an earlier successful lookup. Both requests are built as JSON, encoded the same way
 * and sent asynchronously, with the progress dialog shown before each call and dismissed in every
 * callback branch. A successful payment restarts the activity with a cleared form.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Broadlink;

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
import com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse.BroadLinkGetDetailsResponse;
import com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse.PackagesItem;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class BroadlinkActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.iv_back_tv)
    LinearLayout backView;

    @BindView(R.id.broadlink_customer_id_edt)
    TextInputEditText mBeneficiaryEdt;

    @BindView(R.id.broadlink_pay_btn)
    Button payButton;

    @BindView(R.id.broadlink_get_details_btn)
    Button proceedBtn;

    @BindView(R.id.user_details_cv)
    MaterialCardView mUserDetailsCv;

    @BindView(R.id.broadlink_name)
    TextView mCustomerName;

    @BindView(R.id.broadlink_email)
    TextView mEmail;

    @BindView(R.id.broadlink_mobile_num)
    TextView mMobileNum;

    @BindView(R.id.broadlink_amount)
    TextView mAmount;

    @BindView(R.id.broadlink_package_spinner)
    AppCompatSpinner mPackageSpinner;

    /**
     * Null until the first successful lookup; the pay button becomes visible only after that,
     * which keeps the dialog and the payment from reading it earlier.
     */
    BroadLinkGetDetailsResponse broadLinkGetDetailsResponse;

    TransparentProgressDialog mProgressDialog;

    /**
     * Captured when details are requested and reused unchanged by payBroadlink, even if the text
     * field is edited afterwards.
     */
    String beneficiaryNum;

    /**
     * Chosen package, set either by the spinner listener or by the payable-amount branch;
     * package_name and package_amount only feed the confirmation dialog, while package_id is sent
     * with the payment.
     */
    String package_id;
    String package_name;
    String package_amount;

    TelephonyInfo telephonyInfo;
    /**
     * Filled from TelephonyInfo only when phone-state permission is already granted at creation;
     * otherwise it stays null, and payBroadlink passes that null to JSONObject.put, which drops
     * the IMEI key.
     */
    String imei;
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadlink);

        ButterKnife.bind(this);

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            // No handler in this class sets imei after the user answers this request, so a grant
            // given here takes effect only on a later onCreate.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_WRITE_PHONE_STATE);

        }
        mProgressDialog = new TransparentProgressDialog(this);

        backView.setOnClickListener(v -> {
            onBackPressed();
        });

        proceedBtn.setOnClickListener(v -> {
            // The raw text is kept in beneficiaryNum for the later payment, while the empty check
            // uses the field's length, so whitespace-only input passes.
            beneficiaryNum = mBeneficiaryEdt.getText().toString();
            if (mBeneficiaryEdt.getText().length()<1){
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                getUserDetailsBroadlink(beneficiaryNum);
            }
        });

        payButton.setOnClickListener(v -> {
            paymentConfirmationDialog();
        });



        // Each selection copies the package at that position into mAmount and the package fields;
        // positions match because the adapter is built over the same packages list.
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mAmount.setText(String.valueOf(broadLinkGetDetailsResponse.getData().getData().getPackages().get(position).getRate()));
                package_id = broadLinkGetDetailsResponse.getData().getData().getPackages().get(position).getPackageId();
                package_name = broadLinkGetDetailsResponse.getData().getData().getPackages().get(position).getPackageName();
                package_amount = broadLinkGetDetailsResponse.getData().getData().getPackages().get(position).getRate();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getUserDetailsBroadlink(String beneficiary) {
        mProgressDialog.show();

        // req_mobile comes from parsing the stored user-info JSON into RegisterReturn on every
        // call.
        JSONObject req = new JSONObject();
        try {
            req.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            req.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            req.put("beneficiary", beneficiary);
            req.put("service_type", "BLINK");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is a JWT, then Base64-encoded three times. The count must match on both sides.
        String js = AppFunction.encodeToJWT(req);
        String jsEncoded = AppFunction.base64EncodeNtimes(js, 3);
        RestClient.getClient().getUserDetailsForBroadlink("https://coop-banking.example/mobilebanking/api/v2/getInternetPolicyDetails", jsEncoded).enqueue(new Callback<BroadLinkGetDetailsResponse>() {
            @Override
            public void onResponse(Response<BroadLinkGetDetailsResponse> response) {
                mProgressDialog.dismiss();
                // A null body, or any status other than success compared ignoring case, falls to
                // the Invalid Customer ID branch.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")){

                    // Stored before the views are filled so the spinner listener, the confirmation
                    // dialog and payBroadlink all read this reply.
                    broadLinkGetDetailsResponse = response.body();
                    Log.d("broadLinkResponse", new Gson().toJson(broadLinkGetDetailsResponse));

                    mCustomerName.setText(broadLinkGetDetailsResponse.getData().getData().getName());
                    mEmail.setText(broadLinkGetDetailsResponse.getData().getData().getEmail());
                    mMobileNum.setText(broadLinkGetDetailsResponse.getData().getData().getMobileNo());

                    // A payable amount of 0 means the customer chooses a package; any other value
                    // is paid as is. For example, 1500 hides the spinner, sets package_id to "0"
                    // and package_amount to "1500", and the dialog later shows Rs. 1500.
                    if (broadLinkGetDetailsResponse.getData().getData().getPayableAmount()==0){
                        mPackageSpinner.setVisibility(View.VISIBLE);
                        // With an empty packages list the loop body never runs, so the spinner
                        // stays visible without a new adapter and the package fields keep their
                        // earlier values.
                        for (int i=0; i< broadLinkGetDetailsResponse.getData().getData().getPackages().size(); i++){
                            ArrayAdapter<PackagesItem> adapter = new ArrayAdapter<>(BroadlinkActivity .this, R.layout.spinner_item_layout, broadLinkGetDetailsResponse.getData().getData().getPackages());
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                            mPackageSpinner.setAdapter(adapter);
                            mPackageSpinner.setSelected(true);
                            // Selecting position 0 lets the spinner report the first package to
                            // the listener from onCreate, which fills mAmount and the package
                            // fields before the user touches the spinner.
                            mPackageSpinner.setSelection(0);
                        }

                    } else {
                        mPackageSpinner.setVisibility(View.GONE);
                        // The confirmation dialog shows the payable amount that is paid.
                        package_id = "0";
                        package_name = "Payable amount";
                        package_amount = String.valueOf(broadLinkGetDetailsResponse.getData().getData().getPayableAmount());
                        mAmount.setText(package_amount);
                    }



                    // Swaps the lookup button for the pay button; the failure branches below
                    // reverse this, so a failed lookup leaves the pay button hidden.
                    mUserDetailsCv.setVisibility(View.VISIBLE);
                    proceedBtn.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);



                } else {
                    mUserDetailsCv.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    new CustomToastNew(BroadlinkActivity.this).showErrorToast("Invalid Customer ID");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or conversion failure gets the same reset as an invalid ID, but with a
                // different message.
                mProgressDialog.dismiss();
                mUserDetailsCv.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                new CustomToastNew(BroadlinkActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Builds a one-off confirmation from the stored reply and the chosen package; confirming opens
     * the PIN dialog, whose onPinEntered callback continues the payment.
     */
    private void paymentConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.broadlink_confirmation, null);
        builder.setView(view);

        MaterialButton confirmBtn = view.findViewById(R.id.btn_confirm);
        MaterialButton cancelBtn = view.findViewById(R.id.btn_cancel);
        TextView customerName = view.findViewById(R.id.customer_name);
        TextView customerEmail = view.findViewById(R.id.email);
        TextView customerMobileNum = view.findViewById(R.id.mobile_num);
        TextView amount = view.findViewById(R.id.amount);
        TextView packageName = view.findViewById(R.id.package_name);

        final AlertDialog dialog = builder.create();

        customerName.setText(broadLinkGetDetailsResponse.getData().getData().getName());
        customerEmail.setText(broadLinkGetDetailsResponse.getData().getData().getEmail());
        customerMobileNum.setText(broadLinkGetDetailsResponse.getData().getData().getMobileNo());
        // Shows package_amount, while payBroadlink sends the mAmount text; the spinner listener
        // and the payable branch set both together.
        amount.setText("Rs. "+ package_amount);
        packageName.setText(package_name);

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            showPinDialog();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showPinDialog() {
        // The activity passes itself as the PinDialogCallback, so the entered PIN comes back
        // through onPinEntered.
        final PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "BroadlinkActivity");
    }

    @Override
    public void onPinEntered(String pin,String accessCode, String fcmToken) {
        // An empty PIN or an empty access code stops with the same toast; only when both are
        // present does the flow reach payBroadlink.
        if (pin.length()<1){
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()){
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            payBroadlink(pin, accessCode);
        }
    }

    /**
     * randString is the access code from the PIN dialog, sent as access_code alongside the PIN.
     */
    private void payBroadlink(String pin, String randString) {
        mProgressDialog.show();
        JSONObject req = new JSONObject();
        try {
            req.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            req.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            req.put("beneficiary", beneficiaryNum);
            req.put("IMEI", imei);
            req.put("access_code", randString);
            req.put("service_type", "BLINK");
            req.put("pin", pin);
            // The amount is the text currently shown in mAmount, so it follows the last spinner
            // selection or the fixed payable amount.
            req.put("amount", mAmount.getText().toString());
            // gateway_id comes from the top level of the stored details reply, customer_name from
            // its nested data.
            req.put("gateway_id", broadLinkGetDetailsResponse.getGatewayId());
            req.put("customer_name", broadLinkGetDetailsResponse.getData().getData().getName());
            req.put("packageid", package_id);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String js = AppFunction.encodeToJWT(req);
        String jsEncoded = AppFunction.base64EncodeNtimes(js, 3);
        RestClient.getClient().payBroadlink("https://coop-banking.example/mobilebanking/api/v2/confirmInternetPayment", jsEncoded).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                // Each branch dismisses the progress dialog itself: success opens the result
                // dialog, a non-success status shows the server's message, and a null body shows a
                // generic error.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(BroadlinkActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BroadlinkActivity.this).showErrorToast("error");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(BroadlinkActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder1.setMessage(messageAndStatus.getMessage());
        builder1.setCancelable(true);

        // Closing this dialog finishes the activity and starts it again with its original intent,
        // which clears the form and the stored lookup for the next payment.
        builder1.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();
                    finish();
                    startActivity(getIntent());
                });

        androidx.appcompat.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }




}
