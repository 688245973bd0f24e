/*
 * Lists cooperative payment institutions, lets the user filter them, takes a payment for the one
 * tapped and passes the resulting process to BtcWebviewActivity. Control runs onStart, then
 * getBtcBanks, which fills the adapter and stores requestId1. A tap in the adapter calls click,
 * which opens showBtcDialog; after dataValidated passes, PinOnlyFragment calls back onPinEntered,
 * then payBtc, then redirectUrlData. The institution fields set in click, requestId1 from the list
 * call and the current dialog's EditText fields are shared state that payBtc reads, so a list
 * reply and a bank choice must come first. AccountNumberDialog returns the chosen source account
 * through passData.
 */
package com.mitavel.mdabali.ui.BankToCooperative;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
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
import com.mitavel.mdabali.databinding.ActivityBankToCooperativeBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcBankListResponse;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcDataItem;
import com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse.BtcPaymentResponse;
import com.mitavel.mdabali.ui.BankToCooperative.webView.BtcWebviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class BankToCooperativeActivity extends BaseActivity implements BankToCooperativeAdapter.BankClickedInterface, PinOnlyFragment.PinDialogCallback, AccountNumberDialog.AccountNumberCallback {
    private ActivityBankToCooperativeBinding binding;
    private String imei;
    private TransparentProgressDialog mProgressDialog;
    private BankToCooperativeAdapter bankToCooperativeAdapter;

    /**
     * Recreated by every showBtcDialog call; payBtc dismisses whichever dialog is current once a
     * payment succeeds.
     */
    private AlertDialog alertDialog;

    private CircleImageView imageBtcBankLogo;
    private TextView textBtcBankName;
    private ImageView buttonCloseDialog;
    private EditText fieldBtcSourceAccount;
    private EditText fieldBtcAmount;
    private EditText fieldBtcRemarks;
    private Button buttonSubmitBtc;

    /**
     * instrumentCode comes from the tapped item in click; requestId1 comes from the bank-list
     * reply and is sent as originating_unique_id. Both stay null until those steps have run.
     */
    private String instrumentCode, requestId1;

    /**
     * Captured in payBtc so redirectUrlData, which runs later in the async reply, can forward the
     * same account.
     */
    private String sourceAccount;

    private String institutionName;
    int bank_position = 0;
    String source_ac_no;
    ArrayList<String> accNumberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankToCooperativeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Holds what TelephonyInfo.getImsiSIM1 returns; this value is sent under the IMEI key in
        // both requests and forwarded as the imei extra.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);

        binding.recyclerViewBtc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; getBtcBanks supplies the rows through updateData once the
        // server replies.
        bankToCooperativeAdapter = new BankToCooperativeAdapter(this, new ArrayList<>());
        binding.recyclerViewBtc.setAdapter(bankToCooperativeAdapter);

        binding.activityBtcBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.fieldBtcSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hands every change of the search text to the adapter's Filter.
                bankToCooperativeAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible again, including on return from the web
        // view, so the list is refetched and requestId1 is overwritten each time.
        getBtcBanks();

    }

    /**
     * Builds a JSON body with the cooperative ID, the user's mobile, imei and service_provider
     * "5". It passes the body through AppFunction.encodeToJWT, then base64EncodeNtimes with a
     * count of 3, and posts it asynchronously; the reply callback fills the adapter.
     */
    private void getBtcBanks() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Requires a stored user record in GlobalState; the mobile number is read by parsing
            // that stored JSON into RegisterReturn.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedToJWT = AppFunction.encodeToJWT(jsonObject);
        String encoded_data = AppFunction.base64EncodeNtimes(encodedToJWT, 3);

        Call<BtcBankListResponse> call = RestClient.getClient().getBtcBankList("https://coop-portal.example/mobilebanking/onepg/api/v1/ay123opR2V0UGF5bWVudEluc3RydW1lbnREZXRhaWxz", encoded_data);
        call.enqueue(new Callback<BtcBankListResponse>() {
            @Override
            public void onResponse(Response<BtcBankListResponse> response) {
                Log.d("btc_response", new Gson().toJson(response.body()));
                // body() is null on a non-2xx reply, so a generic error is shown then. On a
                // non-success status the status text itself is shown as the error.
                if (response.body() == null) {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    bankToCooperativeAdapter.updateData(response.body().getBtcData().getData());
                    // Saved for payBtc, which sends it back as originating_unique_id.
                    requestId1 = response.body().getBtcData().getRequestId();
                } else {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast(response.body().getStatus());
                }
                // Dismissed in every branch here and in onFailure, so the spinner shown at the
                // start always closes.
                mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("btc_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh, non-cancelable dialog for each tapped institution and rebinds the dialog
     * view fields. dataValidated, passData and payBtc therefore read the latest dialog's fields.
     * Only the close button or a successful payment dismisses it.
     */
    private void showBtcDialog(BtcDataItem data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater i = getLayoutInflater();
        View view1 = i.inflate(R.layout.dialog_bank_to_cooperative, null);
        builder.setView(view1);
        builder.setCancelable(false);
        alertDialog = builder.create();
        textBtcBankName = view1.findViewById(R.id.textBtcBankName);
        imageBtcBankLogo = view1.findViewById(R.id.imageBtcBankLogo);
        buttonCloseDialog = view1.findViewById(R.id.buttonCloseDialog);


        fieldBtcSourceAccount = view1.findViewById(R.id.account_num_edt);
        fieldBtcAmount = view1.findViewById(R.id.fieldBtcAmount);
        fieldBtcRemarks = view1.findViewById(R.id.fieldBtcRemarks);
        buttonSubmitBtc = view1.findViewById(R.id.buttonSubmitBtc);

        // Normalise the amount to two decimals once the field loses focus
        fieldBtcAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String amountStr = fieldBtcAmount.getText().toString();
                // An empty amount becomes "0.00", which then passes the emptiness check in
                // dataValidated.
                if (TextUtils.isEmpty(amountStr)) {
                    amountStr = "0.00";
                    fieldBtcAmount.setText(amountStr);
                } else {
                    try {
                        // Rounds to two decimals in US format: "12.5" becomes "12.50" and "3.456"
                        // becomes "3.46". Text that cannot be parsed is left as typed.
                        float amount = Float.parseFloat(amountStr);
                        fieldBtcAmount.setText(String.format(Locale.US, "%.2f", amount));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Clearing focus on Next fires the focus listener above, so the amount is formatted before
        // the user moves on. Returning false lets the keyboard's default handling continue.
        fieldBtcAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fieldBtcAmount.clearFocus();
                }
                return false;
            }
        });

        textBtcBankName.setText(data.getInstitutionName());
        // Shows the placeholder drawable until the institution logo URL loads.
        Glide.with(this).
                load(data.getLogoUrl())
                .placeholder(R.drawable.circular_drawable)
                .into(imageBtcBankLogo);
        // The account is picked from AccountNumberDialog rather than typed; the choice comes back
        // through passData.
        fieldBtcSourceAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AccountNumberDialog(BankToCooperativeActivity.this).show(getSupportFragmentManager(), "e_teller");
            }
        });

        buttonCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        buttonSubmitBtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataValidated()) {
                    showPinDialog();
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    @Override
    public void click(BtcDataItem data, int bank_position) {
        this.bank_position = bank_position;

        try {
            instrumentCode = data.getInstrumentCode();
            institutionName = data.getInstitutionName();
            showBtcDialog(data);
        } catch (IllegalStateException e) {
            new CustomToastNew(this).showErrorToast(e.getLocalizedMessage());
        }


    }

    /**
     * PinOnlyFragment reports the entered PIN back to this activity through onPinEntered.
     */
    private void showPinDialog() {
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getSupportFragmentManager(), "btc_payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // Only an empty PIN is rejected, and nothing is sent in that case; any non-empty PIN goes
        // on to payBtc without a length check.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");

        } else {
            payBtc(pin);
        }
    }

    /**
     * Reads the amount, remarks and source account from the current dialog. It sends them with the
     * PIN, requestId1, institutionName and instrumentCode, encoded the same way as the bank-list
     * request.
     */
    private void payBtc(String MPin) {
        String txnAmount = fieldBtcAmount.getText().toString();
        String remarks = fieldBtcRemarks.getText().toString();
        sourceAccount = fieldBtcSourceAccount.getText().toString();


        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", MPin);
            jsonObject.put("amount", txnAmount);
            jsonObject.put("originating_unique_id", requestId1);
            jsonObject.put("institutionName", institutionName);
            jsonObject.put("instrumentCode", instrumentCode);
            jsonObject.put("source_ac", fieldBtcSourceAccount.getText().toString());
            jsonObject.put("service_provider", "5");
            jsonObject.put("remarks", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedToJWT = AppFunction.encodeToJWT(jsonObject);
        String encoded_data = AppFunction.base64EncodeNtimes(encodedToJWT, 3);


        Call<BtcPaymentResponse> call = RestClient.getClient().payBtc("https://coop-portal.example/mobilebanking/onepg/api/v1/ay123opR2V0UHJvY2Vzc0lk", encoded_data);
        call.enqueue(new Callback<BtcPaymentResponse>() {
            @Override
            public void onResponse(Response<BtcPaymentResponse> response) {
                Log.d("BtcPaymentResponse", new Gson().toJson(response.body()));

                if (response.body() == null) {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                    redirectUrlData(response.body().getData().getData().getProcessId(), response.body().getData().getMerchantId(),
                            response.body().getData().getMerchantName(), response.body().getData().getAmount(),
                            response.body().getData().getMerchantTxnId(), response.body().getData().getRequestid());

                    alertDialog.dismiss();
                } else {
                    new CustomToastNew(BankToCooperativeActivity.this).showErrorToast(response.body().getMessage());
                }
                mProgressDialog.dismiss();

            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("btc_pay_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(BankToCooperativeActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });

    }


    /**
     * The termId argument carries the merchant name and is stored under MerchantName, and the int
     * requestId is sent as a string. TransactionRemarks carries a fixed string, not the remarks
     * typed in the dialog, which went only into the payment request.
     */
    private void redirectUrlData(String processId, String mercId, String termId, String amount, String merchantTxnId, int requestId) {
        startActivity(new Intent(BankToCooperativeActivity.this, BtcWebviewActivity.class)
                .putExtra("MerchantId", mercId)
                .putExtra("MerchantName", termId)
                .putExtra("ProcessId", processId)
                .putExtra("Amount", amount)
                .putExtra("MerchantTxnId", merchantTxnId)
                .putExtra("TransactionRemarks", "test")

                .putExtra("InstrumentCode", instrumentCode)
                .putExtra("source_ac", sourceAccount)
                .putExtra("requestId", String.valueOf(requestId))
                .putExtra("imei", imei)

        );

    }

    /**
     * Checks all three fields without stopping at the first failure, so every empty field shows
     * its own error at once. Only emptiness is tested, so an amount of "0.00" passes.
     */
    private boolean dataValidated() {
        boolean validated = true;


        if (TextUtils.isEmpty(fieldBtcSourceAccount.getText().toString())) {
            fieldBtcSourceAccount.setError("This field is required");
            validated = false;
        }
        if (TextUtils.isEmpty(fieldBtcAmount.getText().toString())) {
            fieldBtcAmount.setError("Enter amount");
            validated = false;
        }
        if (TextUtils.isEmpty(fieldBtcRemarks.getText().toString())) {
            fieldBtcRemarks.setError("Enter Remarks");
            validated = false;
        }

        return validated;
    }

    @Override
    public void passData(String AC_NUM, String ac_bal) {
        fieldBtcSourceAccount.setText(AC_NUM);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
