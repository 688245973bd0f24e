/*
 * Runs a wallet load screen. onCreate sends two requests: one fills the source account spinner,
 * and the other fills the wallet spinner and icon row or shows the empty layout instead of the
 * form. Continue validates the fields, formats the amount and opens WalletFTConfirmationDialog.
 * Its confirm() callback opens PinOnlyFragment, and onPinEntered sends the load request, then
 * shows a success dialog or an error toast. Spinner listeners keep service_provider, wallet_type,
 * source_ac_no and access_code in step with the selections, and the load request reads them.
 */
package com.mitavel.mdabali.Activities.Wallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.WalletSlipActivity;
import com.mitavel.mdabali.Activities.Wallet.WalletListResponse.DataItem;
import com.mitavel.mdabali.Activities.Wallet.WalletListResponse.WalletListResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.WalletFTConfirmationDialog;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class WalletActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback, WalletFTConfirmationDialog.OkayBtnInterface, WalletIconAdapter.SelectWalletInterface {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.emptyLayoutWalletActivity)
    View emptyLayout;
    /**
     * Not bound by ButterKnife; both are looked up inside emptyLayout in onCreate.
     */
    TextView emptyLayoutDescription, emptyLayoutHeading;
    @BindView(R.id.wallet_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.wallet_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.wallet_source_ac_no_spinner)
    AppCompatSpinner mSourceAcNoSpinner;
    @BindView(R.id.wallet_sender_contact_no)
    EditText mSenderContactNo;
    @BindView(R.id.wallet_id_edt)
    EditText mWalletIDEdt;
    @BindView(R.id.wallet_address_edt)
    EditText mAddressEdt;
    @BindView(R.id.wallet_remarks_edt)
    EditText mRemarksEdt;
    @BindView(R.id.choose_wallet_spinner)
    AppCompatSpinner mChooseWalletSpinner;
    @BindView(R.id.wallet_continue_btn)
    Button mContinueBtn;
    @BindView(R.id.wallet_icon_rv)
    RecyclerView mIconRv;
    /**
     * wallet_type is the selected wallet's option name; amount is the formatted text set in
     * showConfirmationDialog and shown again on the success dialog.
     */
    String wallet_type, amount;
    /**
     * Logged-in user parsed from the stored JSON in GlobalState; supplies the mobile for the
     * contact field and the username sent by the load request.
     */
    RegisterReturn registerReturn;
    /**
     * Filled from TelephonyInfo's getImsiSIM1 and sent under the IMEI key in every request body.
     */
    String imei;

    /**
     * Parallel lists: index i in both refers to the same account, so one spinner position reads
     * its number and access code together.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();

    /**
     * Wallets from the last successful list response. The spinner and icon row are built from this
     * same list, so a position means the same wallet in both. Null until that response arrives.
     */
    List<DataItem> dataItems;

    /**
     * Set only by the spinner listeners; each stays null until its spinner reports a selection.
     */
    String service_provider, source_ac_no, access_code;
    /**
     * progressDialog covers the two list loads; mProgressDialog is the titled dialog shown during
     * the load request.
     */
    TransparentProgressDialog progressDialog;
    ProgressDialog mProgressDialog;
    WalletFTConfirmationDialog walletFTConfirmationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_new);
        ButterKnife.bind(this);

        mProgressDialog = new ProgressDialog(this);
        emptyLayoutDescription = emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.noWalletAvailable));

        emptyLayoutHeading = emptyLayout.findViewById(R.id.emptyHeadingTV);
        emptyLayoutHeading.setText((R.string.no_wallet_services_available));

        // Kept in a field because onPinEntered later reads the username from it.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        progressDialog = new TransparentProgressDialog(this);

        // capitalize only rewrites runs of letters, so digits pass unchanged; "abc123" would
        // become "Abc123".
        mSenderContactNo.setText(capitalize(registerReturn.getMobile()));

        // Must run before the two fetch calls below, which put imei into their request bodies.
        imei = TelephonyInfo.getInstance(WalletActivity.this).getImsiSIM1();

        mBackBtn.setOnClickListener(v -> onBackPressed());

        fetchSourceAccountList();
        fetchWalletList();

        // Both values come from dataItems at the position the adapter showed, so dataItems has to
        // be assigned before the adapter is set, as fetchWalletList does.
        mChooseWalletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    service_provider = dataItems.get(position).getSERVICEPROVIDERID();
                    wallet_type = dataItems.get(position).getSERVICEOPTIONNAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Validation runs first; only when it passes does the confirmation step start.
        mContinueBtn.setOnClickListener(v -> {
            if (dataValidated()) {
                showConfirmationDialog();
            }
        });
    }

    /**
     * Asks for the wallets open to this user. The form shows only for a success status with at
     * least one item. A null body, any other status, an empty list or a network failure shows the
     * empty layout.
     */
    private void fetchWalletList() {
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON becomes a token through encodeToJWT, then goes through base64EncodeNtimes with
        // a count of 3; the result is the token argument of the call. The other two requests build
        // theirs the same way.
        String JwtEncoded = AppFunction.encodeToJWT(jsonObject);
        String fetchToken = AppFunction.base64EncodeNtimes(JwtEncoded, 3);

        RestClient.getClient().fetchWalletList("https://coop.example/mobilebanking/wallet/api/v1/ay123opZmV0Y2hXYWxsZXRMaXN0", fetchToken).enqueue(new Callback<WalletListResponse>() {
            @Override
            public void onResponse(Response<WalletListResponse> response) {
                // The null check comes first so getStatus is never called on a missing body.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() > 0) {
                        progressDialog.dismiss();

                        emptyLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);

                        Log.d("walletList", new Gson().toJson(response.body()));

                        // Assigned before setAdapter so the selection listener, which reads
                        // dataItems, finds it set.
                        dataItems = response.body().getData();

                        ArrayAdapter arrayAdapter = new ArrayAdapter(WalletActivity.this, R.layout.spinner_item_layout, response.body().getData());
                        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        mChooseWalletSpinner.setAdapter(arrayAdapter);
                        mChooseWalletSpinner.setSelected(true);
                        // Selecting position 0 makes the spinner report the first wallet, so
                        // service_provider and wallet_type get values without a tap.
                        mChooseWalletSpinner.setSelection(0);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WalletActivity.this, RecyclerView.HORIZONTAL, false);
                        mIconRv.setLayoutManager(linearLayoutManager);

                        // Given this activity as its SelectWalletInterface and the same list, so
                        // positions passed to chooseWallet match the spinner.
                        WalletIconAdapter walletIconAdapter = new WalletIconAdapter(WalletActivity.this, response.body().getData());
                        mIconRv.setAdapter(walletIconAdapter);
                    } else {
                        progressDialog.dismiss();
                        emptyLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    }
                } else {
                    progressDialog.dismiss();
                    emptyLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                emptyLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the user's accounts for the source spinner. On success each account adds its number
     * and access code at matching indexes and setSpinnerData builds the spinner. Otherwise a toast
     * shows the server message or a generic network text.
     */
    private void fetchSourceAccountList() {
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String JwtEncoded = AppFunction.encodeToJWT(jsonObject);
        String actualData = AppFunction.base64EncodeNtimes(JwtEncoded, 3);

        RestClient.getClient().getDepositStatementAccounts("https://coop.example/mobilebanking/api/v2/fetchMyAccountList", actualData).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // A null body means no parsed response and is reported as a generic network error.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    new CustomToastNew(WalletActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    progressDialog.dismiss();

                    // Both lists are appended in the same step so their indexes stay aligned.
                    for (DepositAccountListModel.Data data : response.body().getData()) {
                        accNumberList.add(data.getAccountNumber());
                        accessCodeList.add(data.getAccessCode());
                    }


                    setSpinnerData();
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(WalletActivity.this).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(WalletActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Attaches accNumberList to the source spinner and selects the first account. It then
     * registers the listener that copies the chosen position's number and access code into
     * source_ac_no and access_code.
     */
    private void setSpinnerData() {
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_layout, accNumberList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSourceAcNoSpinner.setAdapter(arrayAdapter);
            mSourceAcNoSpinner.setSelected(true);
            mSourceAcNoSpinner.setSelection(0);
        }

        mSourceAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One position indexes both lists, which fetchSourceAccountList filled together.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void showConfirmationDialog() {
        // parseDouble throws NumberFormatException on text that is not numeric; validation only
        // checks that the field is not empty, so such text is flagged on the amount field here.
        try {
            // "-1234567.5" becomes 1234567.5 through Math.abs and then "1,234,567.50" through
            // formatDecimal.
            amount = formatDecimal(Math.abs(Double.parseDouble(mAmountEdt.getText().toString())));
        } catch (NumberFormatException e) {
            mAmountEdt.setError(getString(R.string.enter_amount));
            return;
        }

        // Passes the formatted amount for display and source_ac_no, which is null if no account
        // selection was ever reported.
        walletFTConfirmationDialog = new WalletFTConfirmationDialog(this, wallet_type, mWalletIDEdt.getText().toString(), amount, source_ac_no);

        walletFTConfirmationDialog.show(getSupportFragmentManager(), walletFTConfirmationDialog.getTag());
    }


    /**
     * Checks wallet ID, contact number, amount and remarks for emptiness only. Every check runs
     * even after one fails, so all empty fields show errors at once.
     */
    private boolean dataValidated() {
        boolean valid = true;
        if (TextUtils.isEmpty(mWalletIDEdt.getText().toString())) {
            mWalletIDEdt.setError(getString(R.string.please_enter_wallet_id));
            valid = false;
        }

        if (TextUtils.isEmpty(mSenderContactNo.getText().toString())) {
            mSenderContactNo.setError(getString(R.string.enter_contact_no));
            valid = false;
        }

        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountEdt.setError(getString(R.string.enter_amount));
            valid = false;
        }

        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())) {
            mRemarksEdt.setError(getString(R.string.enter_remarks));
            valid = false;
        }

        return valid;
    }

    /**
     * Passes this activity as the PinDialogCallback, so the typed PIN comes back through
     * onPinEntered.
     */
    private void showPinDialog() {
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getSupportFragmentManager(), "wallet");
    }

    /**
     * DecimalFormat uses only the interval after the last comma in the pattern, so this groups by
     * three: 1234567.5 gives "1,234,567.50". Two decimals are always printed (50 gives "50.00"),
     * and separators follow the default locale.
     */
    public String formatDecimal(double value) {
        String pattern = "#,##,##,##,##,##0.00";
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        return myFormatter.format(value);

    }

    /**
     * Matches each run of letters regardless of case and rewrites it with the first letter upper
     * case and the rest lower. Other characters pass through via appendTail, so "abc DEF" becomes
     * "Abc Def".
     */
    private String capitalize(final String line) {
        StringBuffer stringBuffer = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (matcher.find())
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        return matcher.appendTail(stringBuffer).toString();
    }

    /**
     * An empty PIN only shows a toast. Otherwise a progress dialog that outside touches cannot
     * dismiss appears, and the load request is built from the spinner selections and form fields.
     */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            mProgressDialog.setTitle("Processing request...");
            mProgressDialog.setMessage("Please wait while the transaction is processed. This might take 10 to 15 seconds.");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                jsonObject.put("IMEI", imei);
                jsonObject.put("source_ac", source_ac_no);
                jsonObject.put("pin", pin);
                jsonObject.put("wallet_id", mWalletIDEdt.getText().toString().trim());
                // Sent as the trimmed field text, not the formatted amount, so it carries no
                // grouping commas.
                jsonObject.put("amount", mAmountEdt.getText().toString().trim());
                // The same username, capitalized and then fully upper-cased, fills both
                // sender_name and beneficiary_name; both address keys get fixed text.
                jsonObject.put("sender_name", capitalize(registerReturn.getUsername()).toUpperCase());
                jsonObject.put("sender_contact_detail", mSenderContactNo.getText().toString().trim());
                jsonObject.put("sender_address", "Nepal");
                jsonObject.put("beneficiary_name", capitalize(registerReturn.getUsername()).toUpperCase());
                jsonObject.put("beneficiary_address", "Nepal");
                // service_provider and source_ac_no come from the spinner listeners, not from
                // reading the spinners here.
                jsonObject.put("service_provider", service_provider);
                jsonObject.put("remarks", mRemarksEdt.getText().toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String JwtEncoded = AppFunction.encodeToJWT(jsonObject);
            String loadToken = AppFunction.base64EncodeNtimes(JwtEncoded, 3);

            RestClient.getClient().loadWallet("https://coop.example/mobilebanking/wallet/api/v1/ay123opcHJvY2Vzc1dhbGxldExvYWRSZXF1ZXN0", loadToken).enqueue(new Callback<BankFundTransferResponse>() {
                @Override
                public void onResponse(Response<BankFundTransferResponse> response) {
                    Log.d("WalletFTResponse", new Gson().toJson(response.body()));
                    // Closed before any branch, so it never stays up after a reply.
                    mProgressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {

                            // Back and outside touches cannot cancel this dialog, so the user
                            // leaves through its close, skip or view-slip buttons.
                            final Dialog dialog = new Dialog(WalletActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.wallet_success_dialog);
                            dialog.setCancelable(false);

                            Window window = dialog.getWindow();
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            ImageView closeBtn = dialog.findViewById(R.id.wallet_success_dialog_close_btn);
                            TextView skipBtn = dialog.findViewById(R.id.wallet_success_dialog_skip);
                            TextView viewSlipBtn = dialog.findViewById(R.id.wallet_success_dialog_view_slip);
                            TextView wallet_type_dialog_TV = dialog.findViewById(R.id.wallet_dialog_wallet_type);
                            TextView wallet_id_dialog_tv = dialog.findViewById(R.id.wallet_dialog_wallet_id);
                            TextView amount_dialog_tv = dialog.findViewById(R.id.wallet_dialog_amount);
                            TextView source_ac_no_dialog_tv = dialog.findViewById(R.id.wallet_dialog_source_ac_no);

                            wallet_type_dialog_TV.setText(wallet_type);
                            source_ac_no_dialog_tv.setText(source_ac_no);
                            wallet_id_dialog_tv.setText(mWalletIDEdt.getText().toString());
                            amount_dialog_tv.setText(amount);

                            // Opens the slip for this response's request id marked as a DR
                            // transaction, and finishes this screen so back does not return to the
                            // form.
                            viewSlipBtn.setOnClickListener(v -> {
                                startActivity(new Intent(WalletActivity.this, WalletSlipActivity.class)
                                        .putExtra("TRANSACTIONID",String.valueOf(response.body().getData().getRequestId()))
                                        .putExtra("tran_type","DR"));
                                finish();
                            });

                            // Skip and close both dismiss the dialog and clear amount, wallet ID
                            // and remarks, keeping the contact number and spinner choices for
                            // another load.
                            skipBtn.setOnClickListener(v -> {
                                dialog.dismiss();

                                mAmountEdt.setText("");
                                mWalletIDEdt.setText("");
                                mRemarksEdt.setText("");
                            });

                            closeBtn.setOnClickListener(v -> {
                                dialog.dismiss();

                                mAmountEdt.setText("");
                                mWalletIDEdt.setText("");
                                mRemarksEdt.setText("");
                            });

                            dialog.show();

                        } else {
                            new CustomToastNew(WalletActivity.this).showErrorToast(response.body().getMessage());
                        }
                    } else {
                        new CustomToastNew(WalletActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();
                    Log.d("AdResponse", String.valueOf(t.getLocalizedMessage()));
                    new CustomToastNew(WalletActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        }
    }

    /**
     * Called by WalletFTConfirmationDialog through OkayBtnInterface, so the PIN step follows the
     * confirmation.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }

    /**
     * Called by WalletIconAdapter when an icon is chosen. Selecting the same index in the spinner
     * lets its listener update service_provider and wallet_type.
     */
    @Override
    public void chooseWallet(int position) {
        mChooseWalletSpinner.setSelected(true);
        mChooseWalletSpinner.setSelection(position);
    }
}
