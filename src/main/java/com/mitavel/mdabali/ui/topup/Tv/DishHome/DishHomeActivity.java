/*
 * Lets a user look up a TV (DTH) subscriber account, pick one of a fixed set of top-up amounts,
 * and pay it after PIN entry. The steps run in order. onCreate binds views and builds the amount
 * list. The proceed button calls getUserDetailForPaymentDTH; on success it stores
 * dthGetDetailsData and verifiedBeneficiary and swaps proceed for pay. Pay opens
 * paymentConfirmationDialog, its confirm opens the PIN dialog, and onPinEntered calls payDTH. Both
 * requests build a JSON object, pass it through AppFunction.encodeToJWT, then
 * AppFunction.base64EncodeNtimes with a count of 3, and post the result.
 */
package com.mitavel.mdabali.ui.topup.Tv.DishHome;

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
import com.mitavel.mdabali.ui.topup.Tv.DishHome.GetDetailsResponse.DTHGetDetailsData;
import com.mitavel.mdabali.ui.topup.Tv.DishHome.GetDetailsResponse.DTHGetDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * amountLoad and Amount come from AmountAdapter.AmountInterface, and onPinEntered comes from
 * PinDialogFragment.PinDialogCallback, so the adapter and the PIN dialog report back into this
 * activity.
 */
public class DishHomeActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback,
        AmountAdapter.AmountInterface {
    @BindView(R.id.iv_back_tv)
    LinearLayout backView;
    @BindView(R.id.et_tvPayment_beneficiaryNum)
    TextInputEditText mBeneficiaryEdt;
    @BindView(R.id.tv_pay_btn)
    Button payButton;
    @BindView(R.id.tv_proceed_btn)
    Button proceedBtn;
    @BindView(R.id.user_details_cv)
    MaterialCardView mUserDetailsCv;
    @BindView(R.id.rv_tv_amount)
    RecyclerView rvAmount;
    /**
     * One spinner is shared by both requests; it is shown before each call and dismissed on every
     * response and failure path.
     */
    TransparentProgressDialog mProgressDialog;

    // DishHome User Details
    @BindView(R.id.dth_customer_id)
    TextView mCustomerId;
    @BindView(R.id.dth_package_name)
    TextView mPackageName;
    @BindView(R.id.dth_expiry_date)
    TextView mExpiryDate;
    @BindView(R.id.dth_quantity)
    TextView mQuantity;
    @BindView(R.id.dth_zone)
    TextView mZone;
    @BindView(R.id.dth_district)
    TextView mDistrict;
    @BindView(R.id.dth_customer_type)
    TextView mCustomerType;
    @BindView(R.id.dth_customer_status)
    TextView mCustomerStatus;

    /**
     * Holds the details from the last successful lookup. paymentConfirmationDialog reads it, and
     * it is only reached through the pay button, which is shown only after such a lookup.
     */
    DTHGetDetailsData dthGetDetailsData;
    /**
     * amount stays null until the adapter reports a choice through Amount, and the pay button
     * checks for that. imei is set only if the phone-state permission was already granted in
     * onCreate.
     */
    String amount, imei;
    /**
     * Holds the account number that the last successful lookup was made for. payDTH sends this
     * instead of the edit text, so editing the field after the lookup does not change the account
     * paid.
     */
    String verifiedBeneficiary;

    // Permission Check
    TelephonyInfo telephonyInfo;
    /**
     * Request code passed with the READ_PHONE_STATE permission request.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dish_home);
        // Must follow setContentView so the bound views exist; every listener set below uses them.
        ButterKnife.bind(this);

        // If the permission is granted, the SIM value is read at once. Otherwise the permission is
        // requested and imei is left unset by this method.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_WRITE_PHONE_STATE);
        }

        mProgressDialog = new TransparentProgressDialog(DishHomeActivity.this);

        backView.setOnClickListener(v -> onBackPressed());

        getAmount("DTH");

        // Only a non-empty account number is required before the lookup starts; the pay button
        // stays hidden until that lookup succeeds.
        proceedBtn.setOnClickListener(v -> {
            String account_number = mBeneficiaryEdt.getText().toString();
            if (mBeneficiaryEdt.getText().length() < 1) {
                CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                customToast.showErrorToast("Please fill all fields");
            } else {
                getUserDetailForPaymentDTH(account_number);
            }
        });


        payButton.setOnClickListener(v -> {
            // Also catches a failed preselection, since amount is only ever set by a row click.
            if (amount == null) {
                CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                customToast.showErrorToast(getString(R.string.please_enter_amount));
            } else {
                paymentConfirmationDialog();
            }
        });

    }

    /**
     * Sets a horizontal layout and loads the amount rows, then 100 ms later clicks row 0 so that
     * its amount becomes the default through Amount.
     */
    private void getAmount(String type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL
                , false);
        rvAmount.setLayoutManager(linearLayoutManager);
        amountLoad(this, rvAmount, type);
        // Preselect the first amount once the list has been laid out
        new Handler().postDelayed(() -> {
            try {
                // If row 0 is not laid out yet, the lookup returns null, the caught exception
                // skips the click, and amount stays null.
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (java.lang.NullPointerException ignored) {
            }
        }, 100);
    }

    /**
     * Only "DTH" has entries: ten amounts from "500" to "10000". Any other type gives an empty
     * list and an adapter with no rows. The list is also returned to the caller.
     */
    @Override
    public List<AmountModel> amountLoad(Context context, RecyclerView rvWater, String type) {
        List<AmountModel> amountLists = new ArrayList<>();
        switch (type) {
            case "DTH":
                amountLists.add(new AmountModel("500"));
                amountLists.add(new AmountModel("1000"));
                amountLists.add(new AmountModel("2000"));
                amountLists.add(new AmountModel("3000"));
                amountLists.add(new AmountModel("4000"));
                amountLists.add(new AmountModel("5000"));
                amountLists.add(new AmountModel("6000"));
                amountLists.add(new AmountModel("7000"));
                amountLists.add(new AmountModel("9000"));
                amountLists.add(new AmountModel("10000"));
                break;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL
                , false);
        rvWater.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        AmountAdapter itemRecyclerViewAdapter = new AmountAdapter(this, amountLists);
        rvWater.setLayoutManager(linearLayoutManager);
        rvWater.setItemAnimator(new DefaultItemAnimator());
        rvWater.setAdapter(itemRecyclerViewAdapter);

        return amountLists;
    }

    /**
     * Receives the chosen amount as a string, e.g. "1000", and payDTH sends it unchanged.
     */
    @Override
    public void Amount(String amount) {
        this.amount = amount;
    }

    /**
     * Sends the cooperative ID, the signed-in user's mobile from the stored user-info JSON, and
     * the account number. A "success" status (case ignored) fills the details card and swaps
     * proceed for pay. Any other status, an empty body or a network failure hides the card and the
     * pay button and shows proceed again.
     */
    private void getUserDetailForPaymentDTH(String accountNumber) {
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton
                    .getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            mainObject.put("req_mobile", registerReturn.getMobile());
            mainObject.put("beneficiary", accountNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String userDetailPaymentDTHRaw = AppFunction.encodeToJWT(mainObject);
        String userDetailPaymentDTH = AppFunction.base64EncodeNtimes(userDetailPaymentDTHRaw, 3);

        RestClient.getClient().getUserDetailsForDishHome(
                "https://coop-mobile.example/mobilebanking/api/v2/getDTHDetailsForPayment",
                userDetailPaymentDTH).enqueue(new Callback<DTHGetDetailsResponse>() {
            @Override
            public void onResponse(Response<DTHGetDetailsResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    dthGetDetailsData = response.body().getDTHGetDetailsData();
                    // The account is recorded only here, after the server has accepted it.
                    verifiedBeneficiary = accountNumber;
                    mCustomerId.setText(String.valueOf(response.body().getDTHGetDetailsData().getCustomerId()));
                    mPackageName.setText(response.body().getDTHGetDetailsData().getPackageName());
                    mExpiryDate.setText(response.body().getDTHGetDetailsData().getExpiryDate());
                    mQuantity.setText(String.valueOf(response.body().getDTHGetDetailsData().getQuantity()));
                    mZone.setText(response.body().getDTHGetDetailsData().getZone());
                    mDistrict.setText(response.body().getDTHGetDetailsData().getDistrict());
                    mCustomerType.setText(response.body().getDTHGetDetailsData().getCustomerType());
                    mCustomerStatus.setText(response.body().getDTHGetDetailsData().getCustomerStatus());
                    mUserDetailsCv.setVisibility(View.VISIBLE);
                    proceedBtn.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);
                } else {
                    mUserDetailsCv.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                    customToast.showErrorToast("Invalid Customer ID");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                mUserDetailsCv.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                customToast.showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Repeats the stored lookup details and the chosen amount in a custom dialog; for example,
     * amount "1000" shows as "Rs. 1000". Confirm opens the PIN dialog and closes this one, and
     * cancel only closes it.
     */
    private void paymentConfirmationDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dish_home_confirmation, null);
        alertDialog.setView(layout);

        MaterialButton mConfirmBtn = layout.findViewById(R.id.btn_confirm);
        MaterialButton mCancelBtn = layout.findViewById(R.id.btn_cancel);
        TextView mCustomerId = layout.findViewById(R.id.customer_id);
        TextView mPackageName = layout.findViewById(R.id.package_name);
        TextView mExpiryDate = layout.findViewById(R.id.expiry_date);
        TextView mQuantity = layout.findViewById(R.id.quantity);
        TextView mZone = layout.findViewById(R.id.zone);
        TextView mDistrict = layout.findViewById(R.id.district);
        TextView mCustomerType = layout.findViewById(R.id.customer_type);
        TextView mCustomerStatus = layout.findViewById(R.id.customer_status);
        TextView mAmount = layout.findViewById(R.id.amount);

        // The dialog is created before the listeners are set so that both buttons can capture it
        // and dismiss it.
        AlertDialog dialog = alertDialog.create();

        mCustomerId.setText(String.valueOf(dthGetDetailsData.getCustomerId()));
        mPackageName.setText(dthGetDetailsData.getPackageName());
        mExpiryDate.setText(dthGetDetailsData.getExpiryDate());
        mQuantity.setText(String.valueOf(dthGetDetailsData.getQuantity()));
        mZone.setText(dthGetDetailsData.getZone());
        mDistrict.setText(dthGetDetailsData.getDistrict());
        mCustomerType.setText(dthGetDetailsData.getCustomerType());
        mCustomerStatus.setText(dthGetDetailsData.getCustomerStatus());
        mAmount.setText("Rs. " + amount);

        mCancelBtn.setOnClickListener(view -> dialog.dismiss());

        mConfirmBtn.setOnClickListener(view -> {
            showPinDialog();
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showPinDialog() {
        // Passing this activity as the callback routes the PIN result to onPinEntered.
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "tv");
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String otp) {
        // A PIN and an access code are both required, and a missing one gives the same error; only
        // when both are present does the payment start.
        if (pin.length() < 1) {
            CustomToastNew customToast = new CustomToastNew(this);
            customToast.showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()) {
            CustomToastNew customToast = new CustomToastNew(this);
            customToast.showErrorToast("Please fill all fields");
        } else {
            payDTH(pin, accessCode);
        }
    }

    /**
     * Sends the payment with the looked-up account, imei, access code, PIN and selected amount,
     * encoded the same way as the details lookup.
     */
    private void payDTH(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton
                    .getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            mainObject.put("req_mobile", registerReturn.getMobile());
            // The beneficiary is the account whose details were looked up and shown, not the
            // current field text.
            mainObject.put("beneficiary", verifiedBeneficiary);
            // imei is set only if the permission was granted in onCreate.
            mainObject.put("IMEI", imei);
            mainObject.put("access_code", accessCode);
            // The service is fixed to "DTH" whatever amount type was loaded.
            mainObject.put("service", "DTH");
            mainObject.put("pin", pin);
            mainObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String topUpOnlineRaw = AppFunction.encodeToJWT(mainObject);
        String topUpOnline = AppFunction.base64EncodeNtimes(topUpOnlineRaw, 3);

        RestClient.getClient().confirmDishHomePayment(
                "https://coop-mobile.example/mobilebanking/api/v2/topuponline",
                topUpOnline).enqueue(new Callback<MessageAndStatus>() {
            // On a "success" status the server message opens the success dialog. A non-success
            // status shows the server message as a toast, and an empty body shows "error". Every
            // branch dismisses the spinner first.
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());
                    } else {
                        mProgressDialog.dismiss();
                        CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                        customToast.showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                    customToast.showErrorToast("error");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                CustomToastNew customToast = new CustomToastNew(DishHomeActivity.this);
                customToast.showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Shows the server message in a cancelable dialog whose only button closes it; the activity
     * stays open for another lookup or payment.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(messageAndStatus.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", (dialog, id) -> dialog.cancel());
        builder.create().show();
    }

}
