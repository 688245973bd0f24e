/*
 * Shows the details of one insurance bill handed over by the previous screen and sends the payment
 * for it. onCreate parses the bill from a JSON intent extra, fills the fields, and hides or
 * relabels rows according to the insurance code. The pay button reads the paying amount and opens
 * the PIN dialog, which calls back onPinEntered; that method checks the PIN and access code and
 * then calls payInsuranceAmount. payInsuranceAmount builds a JSON request from the fields set in
 * onCreate plus the captured amount, encodes it and posts it, and a success status opens a dialog
 * whose buttons leave this screen.
 */
package com.mitavel.mdabali.Activities.InsuranceNew.payInsurance;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so the PIN dialog opened from the pay button can hand the entered
 * PIN and access code back to this activity.
 */
public class PayInsuranceActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.backView)
    AppCompatImageView backView;
    @BindView(R.id.insuranceGetDetailHeading)
    MaterialTextView title;
    @BindView(R.id.insurernameTV)
    TextView nameTV;
    @BindView(R.id.insurerPhoneNumberTV)
    TextView phoneNUmberTV;
    @BindView(R.id.insurerDateOfBirth)
    TextView dobTV;
    @BindView(R.id.dueAmountTV)
    TextView dueAmountTV;
    @BindView(R.id.dueDateTV)
    TextView dueDateTV;
    @BindView(R.id.payingAmountET)
    TextView payingAmountET;
    @BindView(R.id.fineAmountTV)
    TextView fineAmountTV;
    @BindView(R.id.rebateTV)
    TextView rebateTV;
    @BindView(R.id.premiumAmountTV)
    TextView premiumAmountTV;

    @BindView(R.id.dueDateTitle)
    TextView dueDateTitle;
    @BindView(R.id.premiumAmountTitle)
    TextView premiumAmountTitle;
    @BindView(R.id.fineAmountTitle)
    TextView fineAmountTitle;
    @BindView(R.id.rebateAmountTitle)
    TextView rebateAmountTitle;


    @BindView(R.id.payButton)
    Button payButton;
    /**
     * Captured from payingAmountET when the pay button is pressed and later sent as the "amount"
     * field; it stays null until the first press.
     */
    String payingAmount;
    /**
     * Parsed in onCreate from the "insurer_detail" extra; its getBills() object feeds both the
     * display and the request, so onCreate needs the extra and its bills object to be present.
     */
    InsurancePolicyDetailsModel insuranceBill;
    String insuranceName;
    String insuranceCode;
    String dateOfBirth;
    /**
     * Read from the "date_type" extra and sent as "dob_date_type", but only in the request for one
     * insurance code.
     */
    String dateType;
    TransparentProgressDialog mProgressDialog;
    /**
     * Filled from TelephonyInfo's getImsiSIM1 and sent in the request under the "IMEI" key.
     */
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_insurance);
        // Binding must come before any use of the annotated view fields below, which are null
        // until then.
        ButterKnife.bind(this);
        // Created once here and shown by payInsuranceAmount; each response path dismisses it.
        mProgressDialog = new TransparentProgressDialog(this);
        String insurerDetail = getIntent().getStringExtra("insurer_detail");
        insuranceBill = new Gson().fromJson(insurerDetail, InsurancePolicyDetailsModel.class);
        insuranceName = getIntent().getStringExtra("insurance_name");
        dateOfBirth = getIntent().getStringExtra("dob");
        insuranceCode = getIntent().getStringExtra("insurance_code");
        dateType = getIntent().getStringExtra("date_type");
        imei = TelephonyInfo.getInstance(PayInsuranceActivity.this).getImsiSIM1();
        backView.setOnClickListener(v -> PayInsuranceActivity.this.onBackPressed());
        title.setText(insuranceName);
        nameTV.setText(insuranceBill.getBills().getCustomerName());
        phoneNUmberTV.setText(insuranceBill.getBills().getCustomerId());
        dobTV.setText(dateOfBirth);
        // The layout depends on the code: the first code hides the due date, premium, fine and
        // rebate rows and shows only the amount, and the next two fill a date and the premium.
        // insuranceCode must be non-null here because equals is called on it.
        if (insuranceCode.equals("SANIMALIFE")){
            dueDateTitle.setVisibility(View.GONE);
            dueDateTV.setVisibility(View.GONE);
            premiumAmountTitle.setVisibility(View.GONE);
            premiumAmountTV.setVisibility(View.GONE);
            payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmount()));
            dueAmountTV.setText(insuranceBill.getBills().getAmount());
            fineAmountTitle.setVisibility(View.GONE);
            fineAmountTV.setVisibility(View.GONE);
            rebateAmountTitle.setVisibility(View.GONE);
            rebateTV.setVisibility(View.GONE);
        }else if (insuranceCode.equals("PRIMELIFE")){
            dueDateTV.setText(insuranceBill.getBills().getNextDueDate());
            premiumAmountTV.setText(insuranceBill.getBills().getPremiumAmount());
            dueAmountTV.setText(insuranceBill.getBills().getAmount());
            payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmount()));
        }else if (insuranceCode.equals("PRIMELOAN")){
            // For this code the date row shows the last paid date instead of the next due date, so
            // its title is swapped too.
            dueDateTitle.setText(R.string.last_paid_date);
            dueDateTV.setText(insuranceBill.getBills().getLastPaidDate());
            premiumAmountTV.setText(insuranceBill.getBills().getPremiumAmount());
            dueAmountTV.setText(insuranceBill.getBills().getAmount());
            payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmount()));
        } else{
            dueAmountTV.setText(insuranceBill.getBills().getAmountToPay());
            dueDateTV.setText(insuranceBill.getBills().getNextDueDate());
            payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmountToPay()));
            premiumAmountTV.setText(String.valueOf(insuranceBill.getBills().getAmount()));
        }
        // Missing rebate and fine values show as "0" rather than blank; for the first code these
        // rows are already hidden but are still filled.
        if (insuranceBill.getBills().getRebateAmount() == null) {
            rebateTV.setText("0");
        } else {
            rebateTV.setText(insuranceBill.getBills().getRebateAmount());
        }
        if (insuranceBill.getBills().getFineAmount() == null) {
            fineAmountTV.setText("0");
        } else {
            fineAmountTV.setText(insuranceBill.getBills().getFineAmount());
        }


        // Only emptiness of the amount is checked here, and it is read at press time, so
        // payingAmount holds whatever the field showed when the PIN dialog opened.
        payButton.setOnClickListener(v -> {
            payingAmount = payingAmountET.getText().toString();
            if (payingAmount.isEmpty()) {
                new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Please fill all fields");
            } else {
                new PinDialogFragment(PayInsuranceActivity.this).show(getSupportFragmentManager(), "INSURANCE");
            }
        });
    }

    /**
     * Sends the payment using the pin and accessCode passed in from onPinEntered, so payingAmount
     * must already have been captured by the pay button. The call is queued with enqueue, so this
     * method returns at once while the progress dialog stays up until a callback runs.
     */
    private void payInsuranceAmount(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("IMEI", imei);
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("access_code", accessCode);
            object.put("pin", pin);
            object.put("amount", payingAmount);
            // The gateway id comes from the top level of the bill, while the other bill fields
            // come from its bills object.
            object.put("gateway_id", insuranceBill.getGateway_id());
            object.put("transactionId", insuranceBill.getBills().getTransactionId());
            object.put("insuranceCode", insuranceCode);
            object.put("dateofBirth", dateOfBirth);
            object.put("policyNo", insuranceBill.getBills().getPolicyNo());
            object.put("customerId", insuranceBill.getBills().getCustomerId());
            // Some codes add extra fields: one code adds the date type and the bill token, and two
            // others add the consumer id.
            if (insuranceCode.equals("NLINSURANCE")) {
                object.put("dob_date_type", dateType);
                object.put("token", insuranceBill.getBills().getToken());
            }
            if (insuranceCode.equals("PRIMELIFE") || insuranceCode.equals("PRIMELOAN")) {
                object.put("consumerId", insuranceBill.getBills().getConsumerId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // request body is the JWT, base64-encoded three times
        String encoded = AppFunction.encodeToJWT(object);
        encoded = AppFunction.base64EncodeNtimes(encoded, 3);
        // The endpoint is passed per call, and the response is read as a model carrying a status
        // and a message.
        RestClient.getClient().confirmMeroTVPayment("https://cooperative.example/mobilebanking/api/v2/confirmInsurancePayment"
                , encoded).enqueue(new Callback<Confirm_Websurfer_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Websurfer_Payment_Model> response) {
                Log.d("responseeeeeeee", new Gson().toJson(response));
                Log.d("responseeeeeeee", new Gson().toJson(response.body()));
                try {
                    // A null body or a null status throws here, and the catch below dismisses
                    // the progress dialog and shows an error message.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(PayInsuranceActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Unable to confirm payment status. Please check before retrying.");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network failures close the progress dialog and show an error message.
                mProgressDialog.dismiss();
                new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Network error. Please check your connection and payment status before retrying.");
            }
        });
    }


    @Override
    public void onPinEntered(String mPin, String mAccCode, String socialSecurityId) {
        if (mPin.length() < 1) {
            new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Please fill all fields");
        } else if (mAccCode.isEmpty()) {
            new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Please fill all fields");
        } else {
            payInsuranceAmount(mPin, mAccCode);
        }
    }

    /**
     * Shows the server message in a dialog that can't be cancelled, so back presses and outside
     * taps don't close it. The close and skip buttons are the only exits, and both also leave this
     * activity.
     */
    private void showSuccessAlertDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mobile_banking_success_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent window background lets the layout's own shape show, and WRAP_CONTENT
        // keeps the dialog at the size of its content.
        window.setBackgroundDrawable(colorDrawable);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView crossButton = (ImageView) dialog.findViewById(R.id.mobile_banking_success_dialog_close_btn);
        TextView skip = (TextView) dialog.findViewById(R.id.mobile_banking_success_dialog_skip);
        TextView messageText = (TextView) dialog.findViewById(R.id.mobile_banking_success_dialog_text);
        messageText.setText(message);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the payment screen first and then closes the dialog, so after a
                // successful payment the user lands on the previous screen.
                PayInsuranceActivity.this.onBackPressed();
                dialog.dismiss();
            }
        });
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayInsuranceActivity.this.onBackPressed();
                dialog.dismiss();
            }
        });


        dialog.show();
    }

}
