/*
 * Sends money from a source account to an account at a chosen destination bank. It takes the
 * sender's details and the amount from the launching Intent, loads a bank list into a searchable
 * spinner, and collects the beneficiary's account, name, address and remarks. The transfer button
 * validates the form and opens a ConfirmationDialog. Its confirm() callback opens a
 * PinOnlyFragment, whose onPinEntered callback sends the transfer. Both network calls build a
 * JSONObject, encode it with AppFunction and enqueue it on RestClient. The spinner listener stores
 * bank_code and bank_name, which the confirmation and the request read later.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.ConfirmationDialog;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Serves as the callback for both dialogs it opens, so the flow runs transfer button,
 * dataValidated, showConfirmationDialog, confirm, showPinDialog, onPinEntered, in that order.
 */
public class BankFundTransfer2Activity extends AppCompatActivity implements PinOnlyFragment.PinDialogCallback, ConfirmationDialog.OkayBtnInterface {

    @BindView(R.id.bank_fund_transfer2_transfer_btn)
    Button mTransferBtn;
    @BindView(R.id.bank_fund_transfer2_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.destination_bank_spinner)
    SearchableSpinner mDestinationBankSpinner;
    @BindView(R.id.beneficiary_account_no)
    EditText mBeneficiaryAccountNo;
    @BindView(R.id.beneficiary_full_name)
    EditText mBeneficiaryFullName;
    @BindView(R.id.beneficiary_address)
    EditText mBeneficiaryAddress;
    @BindView(R.id.bank_fund_transfer_remarks)
    EditText mRemarksEdt;
    @BindView(R.id.bank_fund_transfer_amount_tv)
    EditText mAmountEdt;
    /**
     * Bank list from the last successful fetch, in the same order as the spinner's adapter, so a
     * spinner position indexes it directly; null until that fetch succeeds.
     */
    List<DataItem> dataItems;
    /**
     * Overlay used only for the bank-list fetch; mProgressDialog covers the transfer request.
     */
    TransparentProgressDialog progressDialog;
    ProgressDialog mProgressDialog;
    /**
     * Sender values come from the Intent extras in onCreate and imei from TelephonyInfo's
     * getImsiSIM1; bank_code and bank_name stay null until the spinner reports a selection.
     */
    String source_ac_no, access_code, amount, sender_full_name, sender_contact_no, sender_address, imei, bank_code, bank_name;
    ConfirmationDialog confirmationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_fund_transfer2);
        // Must run before any bound view is touched, because the @BindView fields are null until
        // then.
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        progressDialog = new TransparentProgressDialog(this);
        // getExtras() returns null when no extras were sent, so the caller must always pass a
        // Bundle, and access_code must be present, since isEmpty is called on it.
        Bundle getData = getIntent().getExtras();
        source_ac_no = getData.getString("source_ac_no");
        access_code = getData.getString("access_code");
        amount = getData.getString("amount");
        sender_full_name = getData.getString("sender_full_name");
        sender_contact_no = getData.getString("sender_contact_no");
        sender_address = getData.getString("sender_address");
        // amount must parse as a number or parseDouble throws; the sign is dropped for display
        // only, so an extra of -250 shows as 250.00.
        mAmountEdt.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(amount)))));
        Log.d("sender_full_name", sender_full_name);
        if (access_code.isEmpty()) {
            access_code = "A";
        }


        // Read before the bank-list request, whose body sends this value under the IMEI key.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        getDestinationBankList();


        mDestinationBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built on the same list as dataItems, so position picks the bank
                // the user sees.
                bank_code = dataItems.get(position).getBANKCODE();
                bank_name =dataItems.get(position).getBANKNAME();
                Log.d("bank_code",bank_code);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataValidated()) {
                    showConfirmationDialog();
                }
            }
        });

    }

    /**
     * The 0 before the point keeps a leading zero and the two 0s after it force two decimals, so
     * 0.5 gives 0.50 and 7 gives 7.00.
     */
    public String formatDecimal(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return decimalFormat.format(number);
    }


    /**
     * Runs when ConfirmationDialog calls back through OkayBtnInterface, moving the flow from the
     * summary to the PIN prompt.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }

    private void showConfirmationDialog() {

        // Reads bank_name and the form's current text, so the dialog shows the amount as the
        // formatted text in mAmountEdt, not the raw extra.
        confirmationDialog = new ConfirmationDialog(this,bank_name,mBeneficiaryFullName.getText().toString(),mBeneficiaryAccountNo.getText().toString(),mAmountEdt.getText().toString(),source_ac_no);
        confirmationDialog.show(getSupportFragmentManager(), confirmationDialog.getTag());
    }

    private void showPinDialog() {
        // Passing this lets the fragment hand the PIN to onPinEntered.
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getSupportFragmentManager(), "bank_fund_transfer");
    }

    private void getDestinationBankList() {
        // Both onResponse and onFailure dismiss this overlay, so every outcome removes it.
        progressDialog.show();
        JSONObject retailer_profile = new JSONObject();
        try {
            // If a put throws, the request still goes out with the keys added before it.
            retailer_profile.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Gson returns null for null input, so with no stored user info getMobile throws here.
            retailer_profile.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            retailer_profile.put("IMEI", imei);
            retailer_profile.put("service_provider","1003");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is turned into a token by encodeToJWT, then passed to base64EncodeNtimes with a
        // count of 3; this string is the only payload sent.
        String Base64String = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(retailer_profile), 3);
        String fetchBankListApi = "https://coop-gateway.example/mobilebanking/ibft/api/v1/ay123opZmV0Y2hCYW5rTGlzdA==";

        RestClient.getClient().fetchBankList(fetchBankListApi, Base64String).enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Response<BankListResponse> response) {
                Log.d("response",new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // response.body() is null on a non-2xx reply, so that case shows an error and stops.
                if (response.body() == null) {
                    new CustomToastNew(BankFundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    Log.d("Bank_Success_Response", new Gson().toJson(response.body()));

                    dataItems =response.body().getData();
                  // Each pass installs an adapter over the whole list and selects the first bank,
                  // so repeated passes leave the same state; an empty list runs no pass, leaving
                  // the spinner without an adapter and bank_code null.
                  for (int i=0; i<response.body().getData().size(); i++){
                      ArrayAdapter<DataItem> adapter = new ArrayAdapter<DataItem>(BankFundTransfer2Activity.this, R.layout.spinner_item_layout, response.body().getData());
                      adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                      mDestinationBankSpinner.setAdapter(adapter);
                      mDestinationBankSpinner.setSelected(true);
                      // Selecting position 0 makes the first bank the default, which the listener
                      // records in bank_code and bank_name.
                      mDestinationBankSpinner.setSelection(0);
                  }
                } else {
                    new CustomToastNew(BankFundTransfer2Activity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(BankFundTransfer2Activity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Checks every field instead of stopping at the first failure, so all empty fields show their
     * error at once; it tests only for empty text.
     */
    private boolean dataValidated() {
        boolean isDataValidated = true;
        if (TextUtils.isEmpty(mBeneficiaryAccountNo.getText().toString())) {
            mBeneficiaryAccountNo.setError(getString(R.string.enter_beneficiary_ac_no));
            isDataValidated = false;
        }
        if (TextUtils.isEmpty(mBeneficiaryFullName.getText().toString())) {
            mBeneficiaryFullName.setError(getString(R.string.enter_ac_holder_name));
            isDataValidated = false;
        }
        if (TextUtils.isEmpty(mBeneficiaryAddress.getText().toString())) {
            mBeneficiaryAddress.setError(getString(R.string.enter_address));
            isDataValidated = false;
        }
        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())) {
            mRemarksEdt.setError(getString(R.string.enter_remarks));
            isDataValidated = false;
        }

        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountEdt.setError(getString(R.string.enter_amount));
            isDataValidated = false;
        }
        return isDataValidated;
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN only shows a toast and sends nothing.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            mProgressDialog.setTitle("Processing request...");
            mProgressDialog.setMessage("Please wait while the transaction is processed. This might take 5 to 20 seconds.");
            mProgressDialog.setCanceledOnTouchOutside(false);
            // With back and outside touches disabled, the screen stays blocked until onResponse or
            // onFailure dismisses this dialog.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            JSONObject ft_info = new JSONObject();

            try {
                ft_info.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                ft_info.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                ft_info.put("IMEI", imei);
                ft_info.put("source_ac", source_ac_no);
                ft_info.put("pin", pin);
                // These hold whatever the spinner last reported and are null if no bank list
                // loaded.
                ft_info.put("bank_code", bank_code);
                ft_info.put("bank_name", bank_name);
                ft_info.put("bank_ac", mBeneficiaryAccountNo.getText());
                // Sends the raw amount extra, not the text in mAmountEdt, so the formatting and
                // abs() from onCreate never reach the server, and edits to the amount field are
                // not sent.
                ft_info.put("amount", amount);
                ft_info.put("sender_name", sender_full_name);
                ft_info.put("sender_contact_detail", sender_contact_no);
                ft_info.put("sender_address", sender_address);
                ft_info.put("beneficiary_name", mBeneficiaryFullName.getText());
                ft_info.put("beneficiary_address", mBeneficiaryAddress.getText());
                ft_info.put("remarks", mRemarksEdt.getText());
                // Differs from the "1003" sent with the bank-list request.
                ft_info.put("service_provider", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The payload carries the PIN, so it is not logged
            String Base64String = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(ft_info), 3);
            String BankFTapi = "https://coop-gateway.example/mobilebanking/ibft/api/v1/ay123opcHJvY2Vzc0lCRlRSZXF1ZXN0";

            RestClient.getClient().transferFund(BankFTapi, Base64String).enqueue(new Callback<BankFundTransferResponse>() {
                @Override
                public void onResponse(Response<BankFundTransferResponse> response) {
                    // Runs before the null check on response.body(), so a non-2xx reply logs
                    // "null" and then shows an error.
                    Log.d("BankFTResponse", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    if (response.body() == null) {
                        new CustomToastNew(BankFundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                        return;
                    }
                    // Any other status shows the server's message instead of the success dialog.
                    if (response.body().getStatus().equals("success")) {

                        final Dialog dialog = new Dialog(BankFundTransfer2Activity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.ibft_success_dialog);
                        // Not cancelable, so only the skip text or the close icon can leave it,
                        // and both do the same thing.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView iBFTSuccessBackBtn = dialog.findViewById(R.id.ibft_success_dialog_close_btn);
                        TextView skip = dialog.findViewById(R.id.ibft_success_dialog_skip);
                        TextView ibftDialogBankName = dialog.findViewById(R.id.ibft_dialog_bank_name);
                        TextView ibftDialogAcNo = dialog.findViewById(R.id.ibft_dialog_ac_no);
                        TextView ibftDialogAcHolderName = dialog.findViewById(R.id.ibft_dialog_ac_holder_name);
                        TextView ibftDialogAmount = dialog.findViewById(R.id.ibft_dialog_amount);
                        TextView ibftDialogSourceAcNo = dialog.findViewById(R.id.ibft_dialog_source_ac_no);
                        // Filled from the same values that the confirmation dialog showed.
                        ibftDialogBankName.setText(bank_name);
                        ibftDialogSourceAcNo.setText(source_ac_no);
                        ibftDialogAcNo.setText(mBeneficiaryAccountNo.getText().toString());
                        ibftDialogAcHolderName.setText(mBeneficiaryFullName.getText().toString());
                        ibftDialogAmount.setText(mAmountEdt.getText().toString());
                        skip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent bankFundTransferActivity = new Intent(BankFundTransfer2Activity.this, BankFundTransferActivity.class);
                                // With CLEAR_TOP, an existing BankFundTransferActivity in the task
                                // has the screens above it removed, and finish() closes this one
                                // in any case.
                                bankFundTransferActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(bankFundTransferActivity);
                                finish();
                            }
                        });
                        iBFTSuccessBackBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent bankFundTransferActivity = new Intent(BankFundTransfer2Activity.this, BankFundTransferActivity.class);
                                bankFundTransferActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(bankFundTransferActivity);
                                finish();
                            }
                        });
                        dialog.show();

                    } else {
                        new CustomToastNew(BankFundTransfer2Activity.this).showErrorToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Dismisses the blocking dialog first, so a network failure does not leave the
                    // screen stuck.
                    mProgressDialog.dismiss();
                    Log.d("AdResponse", String.valueOf(t.getLocalizedMessage()));
                    new CustomToastNew(BankFundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                }
            });
        }
    }
}
