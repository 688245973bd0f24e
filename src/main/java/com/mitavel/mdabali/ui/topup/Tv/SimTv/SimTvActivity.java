/*
 * Pays a TV subscription, choosing from a fixed list of amounts, after looking up the customer.
 * Proceed sends the entered customer id to getUserDetailForPaymentSIM; a successful reply fills
 * the details card, stores gateway_id, beneficiary and simTvDataItem, and swaps the proceed button
 * for the pay button. Pay opens a confirmation dialog whose confirm button opens the PIN dialog;
 * onPinEntered then calls paySimTv, which reports back through a success dialog or a toast. Both
 * requests are built as JSON, turned into a JWT, base64-encoded three times and sent
 * asynchronously, with the progress dialog shown first and dismissed in every callback branch.
 */
package com.mitavel.mdabali.ui.topup.Tv.SimTv;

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
import com.mitavel.mdabali.ui.topup.Tv.SimTv.GetDetailsResponse.SimTvDataItem;
import com.mitavel.mdabali.ui.topup.Tv.SimTv.GetDetailsResponse.SimTvGetDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class SimTvActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, AmountAdapter.AmountInterface {
    @BindView(R.id.iv_back)
    LinearLayout backView;
    @BindView(R.id.user_details_cv)
    MaterialCardView mUserDetailsCv;

    @BindView(R.id.sim_customer_id)
    TextView mCustomerId;
    @BindView(R.id.sim_name)
    TextView mName;
    @BindView(R.id.sim_total_tv_connected)
    TextView mTotalTvConnected;
    @BindView(R.id.tv_proceed_btn)
    Button proceedBtn;
    @BindView(R.id.tv_pay_btn)
    Button payButton;
    @BindView(R.id.customer_id_edt)
    TextInputEditText mBeneficiaryEdt;
    @BindView(R.id.rv_tv_amount)
    RecyclerView rvAmount;
    TransparentProgressDialog mProgressDialog;
    SimTvDataItem simTvDataItem;
    TelephonyInfo telephonyInfo;
    /**
     * These fields carry state between steps: imei is set in onCreate, amount by the Amount
     * callback, and gateway_id and beneficiary by a successful lookup. paySimTv sends all four.
     */
    String  imei, amount, gateway_id, beneficiary;
    /**
     * Request code sent with the READ_PHONE_STATE request in onCreate.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_tv);
        ButterKnife.bind(this);
        // If READ_PHONE_STATE is already granted, the value is read at once. Otherwise the
        // permission is only requested here, and imei is left unset by this method.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            //get the SIM 1 IMSI here
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_WRITE_PHONE_STATE);
        }
        mProgressDialog = new TransparentProgressDialog(this);
        backView.setOnClickListener(view -> onBackPressed());
        // Fills the amount list, which is the only source of the amount the pay button checks.
        getAmount("SIM");
        proceedBtn.setOnClickListener(view -> {
            // The check is on length only, so a single space passes and is sent as the customer
            // id.
            String pbsHouseNo = mBeneficiaryEdt.getText().toString();
            if (mBeneficiaryEdt.getText().length() < 1) {
                new CustomToastNew(SimTvActivity.this).showErrorToast("Please fill all fields");
            } else {
                getUserDetailForPaymentSIM(pbsHouseNo);
            }
        });

        payButton.setOnClickListener(view -> {
            // amount stays null until an entry reports a value through Amount, so this also
            // catches the case where the automatic first selection did not happen.
            if (amount == null) {
                new CustomToastNew(SimTvActivity.this).showErrorToast(getString(R.string.please_enter_amount));
            } else {
                paymentConfirmationDialog();

            }

        });


    }

    private void getAmount(String service) {
        // amountLoad sets its own layout manager afterwards, so this one does not stay on the
        // list.
        LinearLayoutManager simmanager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvAmount.setLayoutManager(simmanager);
        amountLoad(this, rvAmount, service);
        // If no holder exists yet for position 0 when the delayed click runs, the
        // NullPointerException is swallowed and nothing is preselected, leaving amount null.
        new Handler().postDelayed(() -> {
            //Select the first amount after 100ms
            try {
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException ignored) {
            }
        }, 100);
    }

    @Override
    public List<AmountModel> amountLoad(Context context, RecyclerView rvAmount, String service) {

        List<AmountModel> amountModelList = new ArrayList<>();

        switch (service) {

            case "SIM":
                amountModelList.add(new AmountModel("300"));
                amountModelList.add(new AmountModel("400"));
                amountModelList.add(new AmountModel("500"));
                amountModelList.add(new AmountModel("550"));
                amountModelList.add(new AmountModel("600"));
                amountModelList.add(new AmountModel("750"));
                amountModelList.add(new AmountModel("800"));
                amountModelList.add(new AmountModel("875"));
                amountModelList.add(new AmountModel("1000"));
                amountModelList.add(new AmountModel("1050"));
                amountModelList.add(new AmountModel("2000"));
                amountModelList.add(new AmountModel("5000"));
                amountModelList.add(new AmountModel("7000"));
                amountModelList.add(new AmountModel("10000"));
                break;
        }


        LinearLayoutManager simmanager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvAmount.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AmountAdapter amountAdapter = new AmountAdapter(this, amountModelList);
        // The horizontal manager is set last and replaces the vertical one set two lines up, so
        // the list scrolls sideways.
        rvAmount.setLayoutManager(simmanager);
        rvAmount.setItemAnimator(new DefaultItemAnimator());
        rvAmount.setAdapter(amountAdapter);
        return amountModelList;
    }

    @Override
    public void Amount(String amount) {
        this.amount = amount;
    }


    private void getUserDetailForPaymentSIM(String pbsHouseNo) {
        // Shown before the request; every callback branch dismisses it.
        mProgressDialog.show();
        JSONObject data = new JSONObject();
        try {
            data.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The requester's mobile number comes from the stored user-info JSON, parsed with Gson
            // into RegisterReturn.
            data.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            data.put("beneficiary", pbsHouseNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON becomes a JWT string, which is then base64-encoded three times; the result is
        // the request body.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(data), 3);
        RestClient.getClient().getUserDetailsForSimTv("https://coop-bank.example/mobilebanking/api/v2/getSIMTVDetailsForPayment", encodedData).enqueue(new Callback<SimTvGetDetailsResponse>() {
            @Override
            public void onResponse(Response<SimTvGetDetailsResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    // Stores the lookup results that paymentConfirmationDialog and paySimTv read
                    // later; beneficiary is the id exactly as typed.
                    gateway_id = String.valueOf(response.body().getGatewayId());
                    beneficiary = pbsHouseNo;
                    simTvDataItem = response.body().getSimTvDataItem();
                    mCustomerId.setText(response.body().getSimTvDataItem().getCustomerNo());
                    mName.setText(response.body().getSimTvDataItem().getName());
                    mTotalTvConnected.setText(String.valueOf(response.body().getSimTvDataItem().getTotalTvConnected()));
                    mUserDetailsCv.setVisibility(View.VISIBLE);
                    // Swapping the buttons here ties payment to a successful lookup, made after
                    // simTvDataItem has been set for the confirmation dialog.
                    proceedBtn.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);

                } else {
                    // Any non-success reply, including an empty body, resets the screen to its
                    // lookup state.
                    mUserDetailsCv.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    new CustomToastNew(SimTvActivity.this).showErrorToast("Invalid Customer ID");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                mUserDetailsCv.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                new CustomToastNew(SimTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Reads simTvDataItem from a successful lookup and fills the dialog with the customer details
     * and the chosen amount, e.g. "Rs. 500".
     */
    private void paymentConfirmationDialog() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.sim_tv_confirmation, null);
        mBuilder.setView(mView);
        MaterialButton mConfirmButton = mView.findViewById(R.id.btn_confirm);
        MaterialButton mCancelButton = mView.findViewById(R.id.btn_cancel);
        TextView mCustomerId = mView.findViewById(R.id.customer_id);
        TextView mName = mView.findViewById(R.id.name);
        TextView mTotalTvConnected = mView.findViewById(R.id.total_tv_connected);
        TextView mAmount = mView.findViewById(R.id.amount);


        AlertDialog dialog = mBuilder.create();

        mCustomerId.setText(simTvDataItem.getCustomerNo());
        mName.setText(simTvDataItem.getName());
        mTotalTvConnected.setText(String.valueOf(simTvDataItem.getTotalTvConnected()));
        mAmount.setText("Rs. " + amount);
        mCancelButton.setOnClickListener(view -> dialog.dismiss());
        // Confirm opens the PIN dialog first and then dismisses this one; cancel only dismisses it
        // and leaves the stored state unchanged.
        mConfirmButton.setOnClickListener(view -> {
            showPinDialog();
            dialog.dismiss();
        });
        dialog.show();

    }

    private void showPinDialog() {
        // The activity is passed as the callback, so the PIN result comes back through
        // onPinEntered.
        PinDialogFragment dialog = new PinDialogFragment(this);
        dialog.show(getSupportFragmentManager(), "tv");
    }


    @Override
    public void onPinEntered(String pin, String amount, String description) {
        // An empty pin and an empty amount argument both give the same toast. Otherwise the amount
        // argument is passed on to paySimTv as its access code.
        if (pin.length() < 1) {
            new CustomToastNew(SimTvActivity.this).showErrorToast("Please fill all fields");
        } else if (amount.isEmpty()) {
            new CustomToastNew(SimTvActivity.this).showErrorToast("Please fill all fields");
        } else {
            paySimTv(pin, amount);
        }
    }


    /**
     * Sends the payment with pin and accessCode from the arguments and the rest from fields set in
     * earlier steps: imei, beneficiary, the selected amount and gateway_id, with service fixed to
     * "SIM".
     */
    private void paySimTv(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject data = new JSONObject();
        try {
            data.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            data.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // The beneficiary is the id that was looked up and shown for confirmation.
            data.put("beneficiary", beneficiary);
            data.put("IMEI", imei);
            data.put("access_code", accessCode);
            data.put("service", "SIM");
            data.put("pin", pin);
            data.put("amount", amount);
            data.put("gateway_id", gateway_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Encoded the same way as the lookup request.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(data), 3);

        RestClient.getClient().confirmSimTvPayment("https://coop-bank.example/mobilebanking/api/v2/confirmUtilityPayment", encodedData).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {

                // Three outcomes, each of which dismisses the progress dialog: success opens the
                // success dialog, any other status shows the reply's message, and an empty body
                // shows a generic error.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(SimTvActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(SimTvActivity.this).showErrorToast("error");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(SimTvActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    public void openSuccessDialog(MessageAndStatus response) {
        // Shows the reply message in a cancelable dialog whose only button, "Yes", just closes it.
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(response.getMessage());
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes", (dialog, id) -> dialog.cancel());
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
}
