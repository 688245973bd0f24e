/*
 * Lets the signed-in user build a QR code that an agent can scan for a withdrawal or deposit. The
 * code gathers an account number from AccountNumberDialog, an amount, a description, a transaction
 * type from the chip group and a source of fund loaded from the server on every onStart. The
 * generate button needs both dataValidated() and the valid flag that MyTextWatcher keeps. It then
 * opens the PIN dialog, and onPinEntered sends the PIN to the server. Only after a success reply
 * does generateQr base64-encode a JSON payload and draw it as a 500 px QR image.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityGenerateQrBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse.FundSourceDataItem;
import com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse.FundSourceResponse;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class GenerateQrActivity extends BaseActivity implements AccountNumberDialog.AccountNumberCallback, PinOnlyFragment.PinDialogCallback {

    private ActivityGenerateQrBinding binding;
    /**
     * Only MyTextWatcher sets this, so it stays false and the generate button does nothing until
     * the amount field has held a parseable number. Text that does not parse leaves the previous
     * value in place.
     */
    boolean valid = false;
    /**
     * Starts as withdrawal. The chip listener sets it to "D" for any checked chip whose text is
     * not the withdraw string.
     */
    String transaction_type = "W";
    /**
     * Holds the id of the fund source the spinner last reported as selected, and is 0 until that
     * happens. It is sent as source_fund in the QR payload.
     */
    int source_of_fund_id;
    TransparentProgressDialog progressDialog;
    /**
     * Holds the value from TelephonyInfo.getImsiSIM1(). It is sent as IMEI in both server requests
     * and as customer_imei in the QR payload.
     */
    String imei;
    RegisterReturn registerReturn;
    String selectedLanguage;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenerateQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progressDialog = new TransparentProgressDialog(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        // Parsed once here and used only for the username in the QR. The mobile number is parsed
        // from preferences again at each use.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        binding.generateQrBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.tranTypeChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = binding.tranTypeChipGroup.findViewById(checkedId);
            if (chip != null) {
                // Compares against the localized string resource, so it matches whichever language
                // the chip text is shown in.
                if (chip.getText().toString().equals(getResources().getString(R.string.withdraw_text)))
                    transaction_type = "W";
                else
                    transaction_type = "D";
                Log.d("tran_type", transaction_type);
            }

        });

        // The account number is chosen in a dialog rather than typed. The choice comes back
        // through passData.
        binding.accountNumEdt.setOnClickListener(v -> {
            AccountNumberDialog dialog = new AccountNumberDialog(GenerateQrActivity.this);
            dialog.show(getSupportFragmentManager(), "e_teller");
        });

        binding.amountEdt.addTextChangedListener(new GenerateQrActivity.MyTextWatcher(binding.amountEdt));
        // When focus leaves, the amount is rewritten with two decimals, so "12.5" becomes "12.50".
        // Empty or unparseable text becomes "0.00", which dataValidated later rejects. Locale.US
        // keeps a dot as the decimal separator, so Double.parseDouble in the watcher can read the
        // result.
        binding.amountEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String val = binding.amountEdt.getText().toString();
                if (TextUtils.isEmpty(val)) {
                    val = "0.00";
                } else {
                    try {
                        float val1 = Float.parseFloat(val);
                        val = String.format(Locale.US, "%.2f", val1);
                    } catch (NumberFormatException e) {
                        val = "0.00";
                    }
                }
                binding.amountEdt.setText(val);
            }
        });
        // Clearing focus on Done runs the normalizing listener above. Returning false lets the
        // keyboard's default handling continue.
        binding.amountEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.amountEdt.clearFocus();
            }
            return false;
        });

        // dataValidated always runs first, so its errors are shown even when valid is false.
        binding.generateQrBtn.setOnClickListener(v -> {
            if (dataValidated() && valid)
                showPinDialog();
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the activity becomes visible again, so the spinner is refilled and
        // its listener attached anew.
        getFundSource();
    }

    private void showPinDialog() {
        PinOnlyFragment fragment = new PinOnlyFragment(GenerateQrActivity.this);
        fragment.show(getSupportFragmentManager(), "e-teller-payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN never reaches the server.
        if (pin.length() < 1) {
            new CustomToastNew(GenerateQrActivity.this).showErrorToast("Please fill all fields");
        } else {
            callVerifyPinApi(pin);
        }
    }

    /**
     * Sends the PIN for checking. The JSON body is JWT-encoded by AppFunction and then
     * base64-encoded three times before it is posted.
     */
    private void callVerifyPinApi(String pin) {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Call<ValidatePinModel> call = RestClient.getClient().validatePin("https://coop-bank.example/mobilebanking/api/v2/validateAccountPin",
                encoded);
        call.enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                // The dialog is dismissed here and shown again on success. It then stays up
                // through the one-second delay in generateQr, which dismisses it.
                progressDialog.dismiss();
                ValidatePinModel model = response.body();
                if (response.isSuccess() && model != null && model.getStatus() != null) {
                    if (model.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.show();
                        generateQr();
                    } else
                        new CustomToastNew(GenerateQrActivity.this).showErrorToast(model.getMessage());
                } else
                    new CustomToastNew(GenerateQrActivity.this).showErrorToast("No response from Server");
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(GenerateQrActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Runs on a Handler of the calling thread after 1000 ms. It reads the form fields when it
     * runs, not when the PIN was entered, so edits made during the delay end up in the QR.
     */
    private void generateQr() {
        new Handler().postDelayed(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                // qr_type is always "wd". The direction is carried separately in tran_type as "W"
                // or "D".
                jsonObject.put("qr_type", "wd");
                jsonObject.put("acc_num", binding.accountNumEdt.getText().toString());
                jsonObject.put("tran_type", transaction_type);
                jsonObject.put("amount", binding.amountEdt.getText().toString());
                // A null username makes capitalize throw, because Pattern.matcher rejects null
                // input.
                jsonObject.put("user_name", capitalize(registerReturn.getUsername()));
                jsonObject.put("source_fund", source_of_fund_id);
                jsonObject.put("customer_imei", imei);
                jsonObject.put("description", binding.fieldDescription.getText().toString());
                jsonObject.put("beneficiary_mobile_no",
                        new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),
                                RegisterReturn.class).getMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("datas", new Gson().toJson(jsonObject));
            // The QR holds plain base64 of the JSON, not the JWT form used for requests, so the
            // scanner only has to base64-decode it. Any line breaks in the encoded text are
            // removed before encoding.
            String encoded_data = AppFunction.base64Encode(jsonObject.toString());
            Log.d("encoded_data", encoded_data);
            QRGEncoder qrgEncoder = new QRGEncoder(encoded_data.replace("\n", ""), null, QRGContents.Type.TEXT, 500);
            try {
                bitmap = qrgEncoder.encodeAsBitmap();
                try {
                    // The bitmap replaces the placeholder image and text.
                    binding.qrIv.setImageBitmap(bitmap);
                    binding.qrIv.setVisibility(View.VISIBLE);
                    binding.qrPlaceHolder.setVisibility(View.GONE);
                    binding.qrPlaceHolderText.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.d("Error==>", e.toString());
                }
                progressDialog.dismiss();
            } catch (WriterException e) {
                progressDialog.dismiss();
                e.printStackTrace();
            }
        }, 1000);

    }

    @Override
    public void passData(String data, String type) {
        binding.accountNumEdt.setText(data);
    }

    /**
     * Capitalizes each run of letters and lowercases the rest of the run, leaving other characters
     * as they are. For example, "jOHN doe-smith" becomes "John Doe-Smith". Replacements contain
     * only letters, so appendReplacement never sees a "$" or "\\".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }


    private void requestFocus(View view) {
        if (view.requestFocus()) {
            // Forces the soft keyboard to show whenever the view takes focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Checks every field without stopping early, so all errors appear at once and two "fill all
     * fields" toasts can be shown together. The zero check compares text, matching the "0" or the
     * "0.00" the focus listener writes.
     */
    private boolean dataValidated() {
        // This local shadows the field valid, so this method never changes the watcher's flag.
        boolean valid = true;
        if (TextUtils.isEmpty(binding.accountNumEdt.getText().toString())) {
            valid = false;
            new CustomToastNew(GenerateQrActivity.this).showErrorToast("Please fill all fields");
        }
        if (TextUtils.isEmpty(binding.amountEdt.getText().toString())) {
            binding.amountTil.setError(getResources().getString(R.string.enter_amount));
            valid = false;
        } else if (binding.amountEdt.getText().toString().equals("0.00") || binding.amountEdt.getText().toString().equals("0")) {
            binding.amountTil.setError(getResources().getString(R.string.amount_error));
            valid = false;
        }
        if (TextUtils.isEmpty(binding.fieldDescription.getText().toString())) {
            valid = false;
            new CustomToastNew(GenerateQrActivity.this).showErrorToast("Please fill all fields");
        }
        return valid;
    }

    private void getFundSource() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // "NP" is sent only when the stored language is "ne"; any other value sends "EN".
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded_data = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Call<FundSourceResponse> call = RestClient.getClient().getFundSource("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hTb3VyY2VPZkZ1bmRz",
                encoded_data);
        call.enqueue(new Callback<FundSourceResponse>() {
            @Override
            public void onResponse(Response<FundSourceResponse> response) {
                Log.d("generate_qr_response", new Gson().toJson(response.body()));
                // A reply that was not successful or had no body gets the generic toast. Otherwise
                // the spinner is filled on "success", or the server's message is shown. The dialog
                // is dismissed in every case.
                if (!response.isSuccess() || response.body() == null)
                    new CustomToastNew(GenerateQrActivity.this).showErrorToast("No response from Server");
                else if (response.body().getStatus().equals("success"))
                    setSpinnerData(response.body().getData());
                else
                    new CustomToastNew(GenerateQrActivity.this).showErrorToast(response.body().getMessage());
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("generate_qr_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(GenerateQrActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Each pass of the loop sets an adapter over the whole list, so the spinner ends up showing
     * every item with the first one selected. An empty list sets no adapter, and any earlier
     * adapter stays.
     */
    private void setSpinnerData(List<FundSourceDataItem> sourceFund) {
        for (int x = 0; x < sourceFund.size(); x++) {
            ArrayAdapter<FundSourceDataItem> loanDetailArrayAdapter = new
                    ArrayAdapter<>(GenerateQrActivity.this, R.layout.spinner_item_layout, sourceFund);
            loanDetailArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.sourceOfFundSpinner.setAdapter(loanDetailArrayAdapter);
            binding.sourceOfFundSpinner.setSelected(true);
            binding.sourceOfFundSpinner.setSelection(0);
        }

        // The position maps straight into sourceFund, which is the list backing the adapter, so
        // the indexes match.
        binding.sourceOfFundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FundSourceDataItem sourceItem = sourceFund.get(position);
                source_of_fund_id = sourceItem.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The watcher checks the view id so one class can serve several fields, but only amount_edt is
     * handled.
     */
    private class MyTextWatcher implements TextWatcher {
        private final View view;


        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.amount_edt:
                    try {
                        double amount = Double.parseDouble(binding.amountEdt.getText().toString());
                        // Caps the amount at 1,000,000.00. For example, "1000000.01" shows an
                        // error, moves focus back and sets valid to false, while "250" clears the
                        // error and sets valid to true.
                        double maxLoan = Double.parseDouble("1000000.00");
                        if (amount > maxLoan) {
                            binding.amountTil.setError("Invalid amount");
                            requestFocus(binding.amountEdt);
                            valid = false;
                        } else {
                            valid = true;
                            binding.amountTil.setErrorEnabled(false);
                        }
                    } catch (NumberFormatException e) {

                    }

                    break;
            }
        }

    }

}
