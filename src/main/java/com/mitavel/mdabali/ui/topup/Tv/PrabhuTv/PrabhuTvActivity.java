/*
 * Lets a user pay a TV subscription by picking an amount from a fixed list, looking up the
 * subscriber by the entered ID, confirming, entering a PIN and sending the payment. Proceed runs
 * getUserDetailForPaymentPrabhu, whose success shows the details card and the Pay button; Pay
 * opens paymentConfirmationDialog, then showPinDialog, then onPinEntered, then payPrabhuTv, then
 * openSuccessDialog. The lookup stores its response and the entered ID in fields that the dialog
 * and the payment read later, and the amount arrives through the Amount callback. A payment
 * therefore needs a successful lookup and a chosen amount first, and both requests run
 * asynchronously behind one progress dialog.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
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
import com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse.PrabhuTvGetDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class PrabhuTvActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, AmountAdapter.AmountInterface {

    /**
     * Set visible only in the lookup's success branch and hidden again when a lookup fails.
     */
    @BindView(R.id.tv_pay_btn)
    Button payButton;


    /**
     * Copied from the ID field on each Proceed click and reused unchanged by the confirmation
     * dialog and the payment body, so editing the field after a lookup does not change the ID sent
     * with the payment.
     */
    String beneficiaryNum;

    @BindView(R.id.iv_back_tv)
    LinearLayout backView;


    @BindView(R.id.tv_proceed_btn)
    Button proceedBtn;

    @BindView(R.id.rv_tv_amount)
    RecyclerView rvAmount;

    @BindView(R.id.prabhu_tv_cas_id_edt)
    TextInputEditText mBeneficiaryEdt;

    /**
     * Holds the body of the last successful lookup; paymentConfirmationDialog and payPrabhuTv read
     * the customer data, gateway id and packages from it, so they must not run before a lookup has
     * succeeded.
     */
    PrabhuTvGetDetailsResponse prabhuTvGetDetailsResponse;

    @BindView(R.id.prabhu_customer_id)
    TextView mCustomerId;

    @BindView(R.id.prabhu_customer_name)
    TextView mCustomerName;

    @BindView(R.id.prabhu_balance)
    TextView mBalance;

    @BindView(R.id.prabhu_mobile_num)
    TextView mMobileNum;

    @BindView(R.id.prabhu_package_rv)
    RecyclerView mPackageRv;

    @BindView(R.id.user_details_cv)
    MaterialCardView mUserDetailsCv;

    /**
     * One dialog shared by both requests; every branch of their callbacks, and the empty-package
     * return in payPrabhuTv, dismisses it.
     */
    TransparentProgressDialog mProgressDialog;

    TelephonyInfo telephonyInfo;
    String imei;

    /**
     * This request code is passed to requestPermissions for the READ_PHONE_STATE request below.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    /**
     * Stays null until Amount is called with a selection; the Pay handler refuses to open the
     * confirmation while it is null.
     */
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prabhu_tv);
        // Views must be bound here, before the listeners below and getAmount use them, or those
        // fields would still be null.
        ButterKnife.bind(this);
        // imei is filled when READ_PHONE_STATE is granted, either already or after the request;
        // otherwise it stays null, and the payment request sends it as is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);

            imei = telephonyInfo.getImsiSIM1();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }

        mProgressDialog = new TransparentProgressDialog(this);

        backView.setOnClickListener(v -> {
            onBackPressed();
        });

        // Fills the horizontal list with the fixed amounts for this service and schedules a click
        // on its first entry.
        getAmount("PRABHU");


        proceedBtn.setOnClickListener(v -> {
            // The text is saved before the length check, so even an empty entry overwrites the
            // previous beneficiaryNum.
            beneficiaryNum = mBeneficiaryEdt.getText().toString();
            if (mBeneficiaryEdt.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                getUserDetailForPaymentPrabhu(beneficiaryNum);
            }

        });


        payButton.setOnClickListener(v -> {
            // This button is set visible only in the lookup's success branch, which is also where
            // the data read by the dialog is stored; only the amount still needs checking.
            if (amount == null) {
                new CustomToastNew(this).showErrorToast(getString(R.string.please_enter_amount));
            } else {
                paymentConfirmationDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because onCreate requests a single permission; a denial
        // or another request code leaves imei as it was.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    private void getAmount(String packageKey) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvAmount.setLayoutManager(layoutManager);
        amountLoad(PrabhuTvActivity.this, rvAmount, packageKey);
        // Preselect the first amount once the list has been laid out
        new Handler().postDelayed((Runnable) () -> {
            try {
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException e) {

            }
        }, 100);

    }

    /**
     * Builds the amount list for the given key and attaches it with a new AmountAdapter, passing
     * this activity as its AmountInterface; a key not handled by the switch yields an empty list
     * and an empty row.
     */
    @Override
    public List<AmountModel> amountLoad(Context context, RecyclerView rv, String packageKey) {
        List<AmountModel> listModel = new ArrayList<>();
        // For the one key handled, PRABHU, eight amounts from 350 to 24000 are added at indexes 0
        // to 7, so the row clicked by getAmount's delayed click is 350.
        switch (packageKey) {
            case "PRABHU":
                listModel.add(0, new AmountModel("350"));
                listModel.add(1, new AmountModel("1800"));
                listModel.add(2, new AmountModel("2400"));
                listModel.add(3, new AmountModel("3500"));
                listModel.add(4, new AmountModel("6500"));
                listModel.add(5, new AmountModel("9000"));
                listModel.add(6, new AmountModel("11500"));
                listModel.add(7, new AmountModel("24000"));
                break;

        }
        // The last setLayoutManager call below is the one that stays, so the list ends up
        // horizontal.
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AmountAdapter mAdapter = new AmountAdapter(PrabhuTvActivity.this, listModel);
        rv.setLayoutManager(llm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(mAdapter);
        return listModel;
    }

    @Override
    public void Amount(String amount) {
        this.amount = amount;
    }


    /**
     * Sends the cooperative id, the logged-in user's mobile, the entered ID and the service tag;
     * on a success status it fills the details card, lists the current packages and swaps Proceed
     * for Pay.
     */
    private void getUserDetailForPaymentPrabhu(String beneficiaryNum) {
        mProgressDialog.show();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Parses the stored user info JSON on each call to get the requesting mobile number.
            jsonBody.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonBody.put("beneficiary", beneficiaryNum);
            jsonBody.put("service", "PRABHUTV");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Request payload is wrapped as a JWT and then Base64-encoded three times
        String encode = AppFunction.encodeToJWT(jsonBody);
        String base64encoded = AppFunction.base64EncodeNtimes(encode, 3);

        RestClient.getClient().getUserDetailsForPrabhuTv("https://api.cooperative.example/mobilebanking/api/v2/getUserDetailsForPayment", base64encoded).enqueue(new Callback<PrabhuTvGetDetailsResponse>() {
            @Override
            public void onResponse(Response<PrabhuTvGetDetailsResponse> response) {
                mProgressDialog.dismiss();
                // Status is compared ignoring case, so SUCCESS or Success also count; a null body
                // or any other status hides the details and Pay so that a fresh lookup is needed.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    prabhuTvGetDetailsResponse = response.body();
                    mCustomerId.setText(beneficiaryNum);
                    mCustomerName.setText(prabhuTvGetDetailsResponse.getData().getCustomerName());
                    mBalance.setText(String.valueOf(prabhuTvGetDetailsResponse.getData().getBalance()));
                    mMobileNum.setText(String.valueOf(prabhuTvGetDetailsResponse.getData().getMobileNumber()));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrabhuTvActivity.this, RecyclerView.VERTICAL, false);
                    mPackageRv.setLayoutManager(linearLayoutManager);
                    // The packages listed here are the same list whose first element later
                    // supplies productId and stockId in payPrabhuTv.
                    PrabhuTvPackageAdapter prabhuTvPackageAdapter = new PrabhuTvPackageAdapter(PrabhuTvActivity.this, response.body().getData().getCurrentPackages());
                    mPackageRv.setAdapter(prabhuTvPackageAdapter);
                    mUserDetailsCv.setVisibility(View.VISIBLE);
                    proceedBtn.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);

                } else {
                    mUserDetailsCv.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    new CustomToastNew(PrabhuTvActivity.this).showErrorToast("Invalid ID");
                }
            }

            @Override
            public void onFailure(final Throwable t) {
                mProgressDialog.dismiss();
                mUserDetailsCv.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                new CustomToastNew(PrabhuTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Builds a one-off dialog from the stored lookup data, the saved ID and the chosen amount; for
     * example an amount of 1800 is shown as Rs. 1800.
     */
    private void paymentConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View prabhuTvConfirmationDialogView = getLayoutInflater().inflate(R.layout.prabhu_tv_confirmation, null);
        builder.setView(prabhuTvConfirmationDialogView);
        MaterialButton confirmButton = prabhuTvConfirmationDialogView.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = prabhuTvConfirmationDialogView.findViewById(R.id.btn_cancel);
        TextView tvCustomerID = prabhuTvConfirmationDialogView.findViewById(R.id.customer_id);
        TextView tvCustomerName = prabhuTvConfirmationDialogView.findViewById(R.id.customer_name);
        TextView tvBalance = prabhuTvConfirmationDialogView.findViewById(R.id.balance);
        TextView tvMobileNum = prabhuTvConfirmationDialogView.findViewById(R.id.mobile_num);
        TextView tvAmount = prabhuTvConfirmationDialogView.findViewById(R.id.amount);

        final AlertDialog prabhuTvConfirmationDialog = builder.create();
        tvCustomerID.setText(beneficiaryNum);
        tvCustomerName.setText(prabhuTvGetDetailsResponse.getData().getCustomerName());
        tvBalance.setText(String.valueOf(prabhuTvGetDetailsResponse.getData().getBalance()));
        tvMobileNum.setText(String.valueOf(prabhuTvGetDetailsResponse.getData().getMobileNumber()));
        tvAmount.setText("Rs. " + amount);


        cancelButton.setOnClickListener(view -> {
            prabhuTvConfirmationDialog.dismiss();
        });

        // The payment itself starts only from onPinEntered, after the PIN dialog returns.
        confirmButton.setOnClickListener(v -> {
            showPinDialog();
            prabhuTvConfirmationDialog.dismiss();
        });

        prabhuTvConfirmationDialog.show();

    }

    private void showPinDialog() {
        // Passes this activity, which implements PinDialogCallback, so the entered values can come
        // back to onPinEntered.
        PinDialogFragment fragment = new PinDialogFragment(this);
        fragment.show(getSupportFragmentManager(), "tv");
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String type) {
        // An empty PIN or an empty access code shows the same message and sends nothing.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            payPrabhuTv(pin, accessCode);
        }

    }

    /**
     * Builds the payment body from the stored lookup response, the saved ID, the chosen amount,
     * the device id and the PIN values, then posts it and reports the outcome.
     */
    private void payPrabhuTv(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonBody.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonBody.put("beneficiary", beneficiaryNum);
            // Can be null when READ_PHONE_STATE was not granted.
            jsonBody.put("IMEI", imei);
            jsonBody.put("access_code", accessCode);
            jsonBody.put("service", "PRABHUTV");
            jsonBody.put("pin", pin);
            jsonBody.put("amount", amount);
            jsonBody.put("gateway_id", prabhuTvGetDetailsResponse.getGatewayId());
            jsonBody.put("customer_name", prabhuTvGetDetailsResponse.getData().getCustomerName());
            jsonBody.put("customer_id", prabhuTvGetDetailsResponse.getData().getCustomerCode());
            // Product and stock IDs come from the first current package only; an empty package
            // list stops the payment here.
            if (prabhuTvGetDetailsResponse.getData().getCurrentPackages() == null
                    || prabhuTvGetDetailsResponse.getData().getCurrentPackages().isEmpty()) {
                mProgressDialog.dismiss();
                new CustomToastNew(PrabhuTvActivity.this).showErrorToast("No current package found");
                return;
            }
            jsonBody.put("productId", prabhuTvGetDetailsResponse.getData().getCurrentPackages().get(0).getProductId());
            jsonBody.put("stockId", prabhuTvGetDetailsResponse.getData().getCurrentPackages().get(0).getStockId());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Request payload is wrapped as a JWT and then Base64-encoded three times
        String encode = AppFunction.encodeToJWT(jsonBody);
        String base64encoded = AppFunction.base64EncodeNtimes(encode, 3);


        RestClient.getClient().payPrabhuTv("https://api.cooperative.example/mobilebanking/api/v2/confirmUtilityPayment", base64encoded).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                if (response.body() != null) {
                    // A non-success status shows the server's own message, while a null body shows
                    // a generic error.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());


                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(PrabhuTvActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(PrabhuTvActivity.this).showErrorToast("error");
                }
            }

            @Override
            public void onFailure(final Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(PrabhuTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Confirming finishes this screen and starts it again with the same intent, so the next
     * payment begins from a blank form; cancelling the dialog leaves the screen as it is.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(messageAndStatus.getMessage());
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes", (dialog, id) -> {
            dialog.cancel();
            finish();
            startActivity(getIntent());
        });

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
