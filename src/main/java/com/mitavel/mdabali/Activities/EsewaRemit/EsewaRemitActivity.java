/*
 * Runs a send-money remittance screen. The user picks a source account, a purpose and a payout
 * district from spinners filled by the server, enters receiver details and an amount, reviews the
 * quoted charge, confirms with a PIN, and then sees a success dialog that can open a receipt. Each
 * server call builds a small JSON payload, wraps it as a JWT, base64-encodes it three times and
 * posts it through RestClient; each callback hides the shared progress dialog before acting on a
 * "success" status or showing an error toast. The spinner listeners write the chosen account,
 * purpose id and district into fields that fetchServiceCharge and processRemitRequest later read.
 * Control moves from the proceed button through fetchServiceCharge, showConfirmationDialog,
 * confirm, showPinDialog and onPinEntered to processRemitRequest and showSuccessDialog.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse.DistrictListDataItem;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse.DistrictListResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse.PurposeOfRemitDataItem;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse.PurposeOfRemitResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse.RemittanceServiceChargeResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.Data;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.SendMoneyResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so onPinEntered can receive the PIN, and OkayBtnInterface so
 * confirm() is the hook that moves from the summary dialog to the PIN step.
 */
public class EsewaRemitActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback, BaseConfirmationDialog.OkayBtnInterface {
    protected ActivityEsewaRemitBinding binding;
    /**
     * The provider's path base, service_provider and name on the slip. CityExpressSendActivity
     * runs this flow with its own.
     */
    protected String pathBase = "https://coop-mobilebanking.example/mobilebanking/emt/api/v1/", serviceProvider = "1", providerName = "ESEWA MONEY TRANSFER";
    /**
     * Signed-in user's details, parsed from stored JSON in onCreate; showConfirmationDialog and
     * processRemitRequest read the username and mobile from it.
     */
    RegisterReturn registerReturn;
    /**
     * Parallel lists filled in the same loop from the account response, so index i in both refers
     * to the same account, and the account spinner's position indexes both.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    /**
     * Set by the spinner listeners and by onCreate, and null until then; the request payloads pass
     * whatever they hold at the time the request is built.
     */
    protected String source_ac_no, access_code, purpose_of_remit_id, district_id, district_name, imei;
    TelephonyInfo telephonyInfo;
    /**
     * One progress dialog shared by every request; each callback branch dismisses it.
     */
    protected TransparentProgressDialog mProgressDialog;
    /**
     * Last successful charge quote, stored in fetchServiceCharge just before the confirmation
     * dialog is built from it.
     */
    RemittanceServiceChargeResponse remittanceServiceChargeResponse;
    BaseConfirmationDialog baseConfirmationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding gives typed access to the layout's spinners, edit texts and buttons used
        // throughout the class.
        binding = ActivityEsewaRemitBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Created before any request starts, since getPurposeOfRemit and fetchSourceAccountList
        // below show it at once.
        mProgressDialog = new TransparentProgressDialog(EsewaRemitActivity.this);

        binding.esewaRemitBackBtn.setOnClickListener(view1 -> onBackPressed());

        // read the SIM identifier, asking for phone state permission first if missing
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            // Only this branch assigns imei; every payload in this class sends the value it holds
            // under the IMEI key.
            telephonyInfo = TelephonyInfo.getInstance(EsewaRemitActivity.this);
            imei = telephonyInfo.getImsiSIM1();
        }

        // The stored user JSON is parsed once here into the field; the request builders parse it
        // again on their own to read req_mobile.
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        this.registerReturn = registerReturn;

        // The purpose and account lists are requested one after the other without waiting; the
        // district list is requested from onStart, which runs after onCreate.
        getPurposeOfRemit();

        fetchSourceAccountList();

        // Because of &&, dataValidated runs only when an amount is present, so the receiver-field
        // errors appear only after the amount is filled in; the quote is fetched only when both
        // checks pass.
        binding.proceedBtn1.setOnClickListener(view1 -> {
            if (amountValidated()) {
                if (dataValidated())
                    fetchServiceCharge();
            }
        });


    }

    /**
     * Asks the server for the user's accounts, then fills the parallel lists and the spinner. It
     * appends without clearing the lists, so it relies on being called once, as onCreate does.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, so the payload is still sent with whatever
        // keys were added before the failure.
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is wrapped as a JWT and then base64-encoded three times.
        String depositDataEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        // This call uses a full URL instead of pathBase, so the account list comes from the same
        // endpoint whichever provider fields a subclass sets.
        RestClient.getClient().getDepositStatementAccounts("https://coop-mobilebanking.example/mobilebanking/api/v2/fetchMyAccountList", depositDataEncoded).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // A response without a parsed body is reported the same way as a network failure.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("accountList", "accounts: " + response.body().getData().size());

                    // Each account adds one entry to both lists in the same order; for example,
                    // accounts A and B give accNumberList [A, B] and accessCodeList [codeA,
                    // codeB].
                    for (DepositAccountListModel.Data data : response.body().getData()) {
                        accNumberList.add(data.getAccountNumber());
                        accessCodeList.add(data.getAccessCode());
                    }

                    Log.d("accessCode", "count: " + accessCodeList.size());
                    Log.d("accNumber", "count: " + accNumberList.size());

                    // Bound only after the lists are filled, since the adapter wraps
                    // accNumberList.
                    setSpinnerData();

                } else {
                    mProgressDialog.dismiss();
                    // Any status other than "success" shows the server's own message instead.
                    new CustomToastNew(EsewaRemitActivity.this).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    private void setSpinnerData() {

        for (int i = 0; i < accNumberList.size(); i++) {
            // The adapter wraps the whole list, so each pass binds the same data; with an empty
            // list the loop never runs, no adapter is set and source_ac_no stays unset.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(EsewaRemitActivity.this, R.layout.spinner_item_layout, accNumberList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.acNoSpinner.setAdapter(adapter);
            binding.acNoSpinner.setSelected(true);
            binding.acNoSpinner.setSelection(0);
        }
        // The listener is attached after setSelection(0); the spinner reports its selection during
        // layout, so position 0 still reaches the fields without a touch from the user.
        binding.acNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both lists; for example, position 1 gives the second
                // account number and its matching access code.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the summary shown before the PIN step, with the charge and total of the service charge
     * response that fetchServiceCharge received.
     */
    protected void showConfirmationDialog(String serviceCharge, String collectAmount) {
        // Rows appear in the dialog in the order they are added here.
        ArrayList<BaseSlipModel> baseSlipModels = new ArrayList<>();
        baseSlipModels.add(new BaseSlipModel(getString(R.string.district_text), district_name));
        // Uppercased, matching the senderName that processRemitRequest sends.
        baseSlipModels.add(new BaseSlipModel(getString(R.string.sender), registerReturn.getUsername().toUpperCase()));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.account_number), source_ac_no));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.receiver), binding.receiverNameEdt.getText().toString()));
        // Each amount is parsed from text, made non-negative by Math.abs and formatted by
        // formatDecimal, so "1500" becomes "1,500.00". Text that is not a number makes parseDouble
        // throw NumberFormatException.
        baseSlipModels.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString())))));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.service_charge_rs), formatDecimal(Math.abs(Double.parseDouble(serviceCharge)))));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.total_paying_amount_rs), formatDecimal(Math.abs(Double.parseDouble(collectAmount)))));

        // The dialog is given this activity, whose confirm() leads to the PIN step; the instance
        // is kept in a field.
        baseConfirmationDialog = new BaseConfirmationDialog(EsewaRemitActivity.this, baseSlipModels);
        baseConfirmationDialog.show(getSupportFragmentManager(), baseConfirmationDialog.getTag());
    }

    @Override
    public void confirm() {
        // The PIN is requested only after the summary with the quoted charge has been accepted.
        showPinDialog();
    }

    private void showPinDialog() {
        // The fragment is given this activity, whose onPinEntered receives the entered PIN;
        // "wallet" is the fragment's tag.
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(EsewaRemitActivity.this.getSupportFragmentManager(), "wallet");
    }

    @Override
    public void onPinEntered(String pin) {
        // Only an empty PIN is rejected here; its length and characters are not checked further
        // before it is sent.
        if (pin.length() < 1) {
            new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Please fill all fields");
        } else {
            processRemitRequest(pin);
        }

    }

    /**
     * Shows the outcome of a successful send. The charge, total and PIN number come from the
     * response; the district, receiver and amount are read from the form, which is still filled
     * in.
     */
    private void showSuccessDialog(Data data) {
        Dialog remittance_success_dialog = new Dialog(this);
        remittance_success_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        remittance_success_dialog.setContentView(R.layout.remittance_success_dialog);
        // Not cancelable, so back presses and taps outside do not close it; each of its three
        // actions dismisses the dialog and finishes the activity.
        remittance_success_dialog.setCancelable(false);
        Window window = remittance_success_dialog.getWindow();
        // A transparent window background lets the layout's own shape show, and the dialog spans
        // the full width of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView cross = remittance_success_dialog.findViewById(R.id.remit_success_dialog_close_btn);
        TextView skip = remittance_success_dialog.findViewById(R.id.remit_success_dialog_skip);
        TextView district = remittance_success_dialog.findViewById(R.id.district);
        TextView receiver = remittance_success_dialog.findViewById(R.id.receiver);
        TextView transaction_amount = remittance_success_dialog.findViewById(R.id.transaction_amount);
        TextView service_charge = remittance_success_dialog.findViewById(R.id.service_charge);
        TextView total_paying_amount = remittance_success_dialog.findViewById(R.id.total_paying_amount);
        TextView pin_number = remittance_success_dialog.findViewById(R.id.pin_number);
        TextView view_slip = remittance_success_dialog.findViewById(R.id.remit_success_dialog_view_slip);

        //set data
        district.setText(district_name);
        receiver.setText(binding.receiverNameEdt.getText().toString());
        transaction_amount.setText(formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString()))));
        service_charge.setText(formatDecimal(Math.abs(Double.parseDouble(data.getSERVICECHARGE()))));
        total_paying_amount.setText(formatDecimal(Math.abs(Double.parseDouble(data.getCOLLECTAMOUNT()))));
        // The same PINNO value is also used as the reference number on the slip.
        pin_number.setText(data.getPINNO());

        // Skip and the close icon behave the same way: dismiss the dialog, then finish.
        skip.setOnClickListener(v -> {
            remittance_success_dialog.dismiss();
            finish();
        });

        cross.setOnClickListener(v -> {
            remittance_success_dialog.dismiss();
            finish();
        });


        // The slip rows are passed as JSON in the array_list extra, together with its two title
        // extras, for BaseSlipActivity to render.
        view_slip.setOnClickListener(v -> {
            ArrayList<BaseSlipModel> remittanceSlipModelList = new ArrayList<>();
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.remittance_type), providerName));
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.reference_no), String.valueOf(data.getPINNO())));
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString())))));
            // The service charge is read from the response, as the dialog shows it.
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.service_charge_rs), formatDecimal(Math.abs(Double.parseDouble(data.getSERVICECHARGE())))));
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.source_account_number), source_ac_no));
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.receiver), binding.receiverNameEdt.getText().toString()));
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.receiver_mobile_number), binding.mobileNumReceiverEdt.getText().toString()));
            remittanceSlipModelList.add(new BaseSlipModel(getString(R.string.remarks), binding.remarksEdt.getText().toString()));

            // The intent is started with NEW_TASK and CLEAR_TOP, and this activity finishes right
            // after starting it, so the form is not left behind the slip.
            startActivity(new Intent(EsewaRemitActivity.this, BaseSlipActivity.class)
                    .putExtra("toolbar_title", getString(R.string.remittance))
                    .putExtra("slip_title_text", getString(R.string.remittance_send_money_receipt))
                    .putExtra("array_list", new Gson().toJson(remittanceSlipModelList))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        remittance_success_dialog.show();
    }

    /**
     * Sends the transfer, with every form value and the PIN in one payload. The fields read here
     * were set by the spinner listeners, and the text fields were checked by the proceed button.
     */
    private void processRemitRequest(String pin) {
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", serviceProvider);
            jsonObject.put("source_ac", source_ac_no);
            // The amount is sent as the trimmed text, not as the formatted number shown in the
            // dialogs.
            jsonObject.put("amount", binding.amountEdt.getText().toString().trim());
            // Both the district name and its location id are sent, as in fetchServiceCharge, so
            // the quote and the send name the same payout point.
            jsonObject.put("payoutDistrict", district_name);
            jsonObject.put("payoutLocation", district_id);
            jsonObject.put("senderName", registerReturn.getUsername().toUpperCase().trim());
            jsonObject.put("senderMobile", registerReturn.getMobile().trim());
            jsonObject.put("purposeOfRemittance", purpose_of_remit_id);
            jsonObject.put("receiverName", binding.receiverNameEdt.getText().toString().trim());
            jsonObject.put("receiverMobile", binding.mobileNumReceiverEdt.getText().toString().trim());
            jsonObject.put("receiverAddress", binding.addressReceiverEdt.getText().toString().trim());
            jsonObject.put("remarks", binding.remarksEdt.getText().toString().trim());
            // The PIN travels inside the encoded payload rather than as a separate parameter.
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sendMoneyEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);


        // The suffix appended to pathBase selects the endpoint, so a subclass with a different
        // pathBase sends to its own provider.
        RestClient.getClient().processRemitSendMoneyRequest(pathBase + "ay123opc2VuZFRyYW5zYWN0aW9u", sendMoneyEncoded).enqueue(new Callback<SendMoneyResponse>() {
            @Override
            public void onResponse(Response<SendMoneyResponse> response) {
                if (response.body() != null) {
                    mProgressDialog.dismiss();
                    // Only a success status shows the result dialog; any other status shows the
                    // server's message and leaves the form filled in for another try.
                    if (response.body().getStatus().equals("success")) {
                        showSuccessDialog(response.body().getData());
                    } else {
                        new CustomToastNew(EsewaRemitActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Loads the remittance purposes for serviceProvider and binds them to their spinner.
     */
    private void getPurposeOfRemit() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", serviceProvider);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String purposeOfRemitEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().getPurposeOfRemit(pathBase + "ay123opZ2V0UmVtaXR0YW5jZQ==", purposeOfRemitEncoded).enqueue(new Callback<PurposeOfRemitResponse>() {
            @Override
            public void onResponse(Response<PurposeOfRemitResponse> response) {
                if (response.body() != null) {
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        Log.d("purposeOfRemit", new Gson().toJson(response.body()));
                        setPurposeOfRemit(response.body().getData());
                    } else {
                        new CustomToastNew(EsewaRemitActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Binds the items themselves, so ArrayAdapter shows each item's toString; the listener stores
     * the chosen item's value as purpose_of_remit_id.
     */
    private void setPurposeOfRemit(List<PurposeOfRemitDataItem> data) {
        for (int i = 0; i < data.size(); i++) {
            ArrayAdapter<PurposeOfRemitDataItem> adapter = new ArrayAdapter<>(EsewaRemitActivity.this, R.layout.spinner_item_layout, data);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.purposeOfRemitSpinner.setAdapter(adapter);
            binding.purposeOfRemitSpinner.setSelected(true);
            binding.purposeOfRemitSpinner.setSelection(0);
        }
        binding.purposeOfRemitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                purpose_of_remit_id = data.get(position).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested here rather than in onCreate, so the list reloads each time the activity
        // starts, and each reload puts the district spinner back on its first entry.
        getDistrictList();
    }

    /**
     * Quotes the charge for the entered amount and chosen payout point. It is protected, so a
     * subclass can override it; unlike the other provider requests, no service_provider key is
     * sent.
     */
    protected void fetchServiceCharge() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("amount", binding.amountEdt.getText().toString().trim());
            jsonObject.put("payoutDistrict", district_name);
            jsonObject.put("payoutLocation", district_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String serviceChargeEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().fetchServiceChargeRemit(pathBase + "ay123opZmV0Y2hDaGFyZ2VEZXRhaWxz", serviceChargeEncoded).enqueue(new Callback<RemittanceServiceChargeResponse>() {
            @Override
            public void onResponse(Response<RemittanceServiceChargeResponse> response) {
                if (response.body() != null) {
                    Log.d("remit_service_charge", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        // Stored before the dialog is built; the charge and the total to collect
                        // are read from the nested result object.
                        remittanceServiceChargeResponse = response.body();
                        showConfirmationDialog(remittanceServiceChargeResponse.getData().getResult().getGetServiceChargeResult().getSERVICECHARGE(),
                                remittanceServiceChargeResponse.getData().getResult().getGetServiceChargeResult().getCOLLECTAMOUNT());
                    } else {
                        new CustomToastNew(EsewaRemitActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Loads the payout districts for serviceProvider; it is called from onStart.
     */
    protected void getDistrictList() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", serviceProvider);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String districtListEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().getDistrictList(pathBase + "ay123opZ2V0RGlzdHJpY3RMaXN0", districtListEncoded).enqueue(new Callback<DistrictListResponse>() {
            @Override
            public void onResponse(Response<DistrictListResponse> response) {
                if (response.body() != null) {
                    mProgressDialog.dismiss();
                    if (response.body().getStatus().equals("success")) {
                        Log.d("district_list", new Gson().toJson(response.body()));
                        setDistrictSpinnerData(response.body().getData());
                    } else {
                        new CustomToastNew(EsewaRemitActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(EsewaRemitActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Each item supplies both a name and a location id; both are kept, because the payloads send
     * the name as payoutDistrict and the id as payoutLocation.
     */
    private void setDistrictSpinnerData(List<DistrictListDataItem> districtSpinnerData) {
        for (int i = 0; i < districtSpinnerData.size(); i++) {
            ArrayAdapter<DistrictListDataItem> adapter = new ArrayAdapter<>(EsewaRemitActivity.this, R.layout.spinner_item_layout, districtSpinnerData);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.districtSpinner.setAdapter(adapter);
            binding.districtSpinner.setSelected(true);
            binding.districtSpinner.setSelection(0);
        }
        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, selecting position 2 sets district_name and district_id from the
                // third item.
                district_name = districtSpinnerData.get(position).getDistrictName();
                district_id = districtSpinnerData.get(position).getLocationId();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Checks only that the amount is not empty; values such as zero or negative numbers pass and
     * reach the server's quote request.
     */
    private boolean amountValidated() {
        boolean status = true;
        if (TextUtils.isEmpty(binding.amountEdt.getText().toString())) {
            status = false;
            binding.amountEdt.setError(getString(R.string.please_enter_amount));
        }

        return status;
    }

    /**
     * All four checks run without stopping at the first failure, so every empty field gets its own
     * error mark at once.
     */
    private boolean dataValidated() {
        boolean status = true;
        if (TextUtils.isEmpty(binding.receiverNameEdt.getText().toString())) {
            status = false;
            binding.receiverNameEdt.setError(getString(R.string.this_field_is_required));
        }

        if (TextUtils.isEmpty(binding.mobileNumReceiverEdt.getText().toString())) {
            status = false;
            binding.mobileNumReceiverEdt.setError(getString(R.string.this_field_is_required));
        }

        if (TextUtils.isEmpty(binding.addressReceiverEdt.getText().toString())) {
            status = false;
            binding.addressReceiverEdt.setError(getString(R.string.this_field_is_required));
        }

        if (TextUtils.isEmpty(binding.remarksEdt.getText().toString())) {
            status = false;
            binding.remarksEdt.setError(getString(R.string.this_field_is_required));
        }

        return status;
    }

    /**
     * DecimalFormat groups by the interval after the last separator in the pattern, here three
     * digits, and always prints two decimals with its default half-even rounding; for example,
     * 1234567.5 gives "1,234,567.50" and 0 gives "0.00".
     */
    public String formatDecimal(double balance) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String formattedString = formatter.format(balance);
        return formattedString;
    }
}
