/*
 * Shows a loan payment taken from a QR payload and pays it once the server accepts a PIN. onCreate
 * maps the intent's JSON onto an AgentLoanQrModel, shows its amount and name, and asks the server
 * for the logged-in user's beneficiary account, which fills accountNumber and agentId. Proceed
 * opens a PIN dialog. A non-empty PIN goes to a validation endpoint, and only a success from it
 * calls payLoan, whose success dialog can open a receipt slip. Each request turns JSON into a JWT,
 * Base64-encodes it three times and shares one progress dialog that each callback dismisses.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityLoanPaymentDetailsBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanPaymentResponse.AgentLoanPaymentResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class AgentLoanPaymentDetailsActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback,LocationListener {

    /**
     * The logged-in user's record, parsed from stored prefs in onCreate. The request methods parse
     * the same prefs again instead of reading this field.
     */
    RegisterReturn registerReturn;
    /**
     * imei holds the value of getImsiSIM1 and is sent as both IMEI and agentImei. accountNumber
     * and agentId stay null until the beneficiary request succeeds; payLoan and the success dialog
     * read whatever they hold at that moment.
     */
    String imei, accountNumber, agentId;
    TransparentProgressDialog progressDialog;
    /**
     * The payment data from the intent: amount, user name, requester mobile, customer IMEI and due
     * accounts all come from here.
     */
    AgentLoanQrModel agentLoanQrModel;
    private ActivityLoanPaymentDetailsBinding binding;
    /**
     * Written only by onLocationChanged; no request in this class reads them.
     */
    double currentLongitude, currentLatitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoanPaymentDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        progressDialog = new TransparentProgressDialog(AgentLoanPaymentDetailsActivity.this);

        // The extra "agent_loan_qr_data" carries the payload as JSON, which Gson maps onto
        // AgentLoanQrModel's public field names.
        String data = getIntent().getStringExtra("agent_loan_qr_data");
        agentLoanQrModel = new Gson().fromJson(data, new TypeToken<AgentLoanQrModel>() {
        }.getType());
        // The amount must be numeric text. Its sign is dropped before formatting, so "-500" is
        // shown as "500.00".
        binding.amountTv.setText("" + formatDecimal(Math.abs(Double.parseDouble(agentLoanQrModel.getAmount()))));
        binding.userName.setText(agentLoanQrModel.getUser_name());
        binding.cancelBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        // The request starts here, and its response later supplies the accountNumber and agentId
        // that payLoan needs.
        getBeneficiaryInformation();

        binding.buttonProceed.setOnClickListener(view -> {
            showPinDialog();
        });

    }

    /**
     * Looks up the beneficiary account for the logged-in user's own mobile number, which is sent
     * as both requester and beneficiary. On success it keeps the returned account number and agent
     * id.
     */
    private void getBeneficiaryInformation() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding as the other two requests: the JSON becomes a JWT via AppFunction, then
        // goes through three rounds of Base64.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        RestClient.getClient().getBeneficiaryInformation("https://coop-banking.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encoded).enqueue(new Callback<BeneficiaryInformationResponse>() {
            @Override
            public void onResponse(Response<BeneficiaryInformationResponse> response) {
                Log.d("beneficiary_response", new Gson().toJson(response.body()));
                // A failed HTTP call or an empty body shows a generic error; only the literal
                // "success" counts, case-sensitive, unlike the PIN check.
                if (response.isSuccess() && response.body() != null && "success".equals(response.body().getStatus())) {
                    accountNumber = response.body().getData().getAccountNumber();
                    // Kept as text, so a numeric id such as 42 is stored as "42".
                    agentId = String.valueOf(response.body().getData().getAgentId());
                } else
                    new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "No response from Server");
                // Runs after both branches, so the spinner is dismissed on every response,
                // whatever its status.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("beneficiary_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Sends the payment with the PIN the server has just accepted; it is called only from the PIN
     * check's success branch.
     */
    private void payLoan(String pin) {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The requester mobile is the customer's, taken from the QR data, while agentMobileno
            // below is the logged-in user's.
            object.put("req_mobile", agentLoanQrModel.req_mobile);
            object.put("IMEI", imei);
            object.put("pin", pin);
            object.put("agentId", agentId);
            object.put("agentMobileno", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // Sends the raw QR string, not the absolute, formatted value shown on screen.
            object.put("amount", agentLoanQrModel.getAmount());
            object.put("customerImei", agentLoanQrModel.getCustomer_imei());
            object.put("agentImei", imei);
            object.put("description", "Loan Transaction");
            // Passed on as the single string from the QR payload, without parsing.
            object.put("dueAccounts", agentLoanQrModel.getDue_accounts());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the payload carries the PIN, so it is not logged
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        // A failed HTTP call or an empty body shows a generic error.
        RestClient.getClient().agentPayLoan("https://coop-banking.example/mobilebanking/v2/api/ay123opYWdlbnRMb2FuRGVwb3NpdFBheW1lbnQ==", encoded).enqueue(new Callback<AgentLoanPaymentResponse>() {
            @Override
            public void onResponse(Response<AgentLoanPaymentResponse> response) {
                Log.d("agent_loan_pay_response", new Gson().toJson(response.body()));
                if (response.isSuccess() && response.body() != null && "success".equals(response.body().getStatus())) {
                    final Dialog dialog = new Dialog(AgentLoanPaymentDetailsActivity.this);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.agent_loan_success_dialog);
                    // Not cancelable, so it closes only through its close, skip or view-slip
                    // controls.
                    dialog.setCancelable(false);

                    Window window = dialog.getWindow();
                    // A transparent window background, full width and content height.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    ImageView closeBtn = dialog.findViewById(R.id.fonepay_success_dialog_close_btn);
                    TextView viewSlipBtn = dialog.findViewById(R.id.fonepay_success_dialog_view_slip);
                    TextView skipBtn = dialog.findViewById(R.id.fonepay_success_dialog_skip);
                    TextView amount = dialog.findViewById(R.id.textAmount);
                    TextView accountName = dialog.findViewById(R.id.textAccountName);
                    TextView accountNo = dialog.findViewById(R.id.textAccountNumber);
                    TextView voucherNo = dialog.findViewById(R.id.textVoucherNumber);
                    TextView transactionId = dialog.findViewById(R.id.textTransactionId);

                    // Shown raw from the QR data, so it can differ from amountTv in sign and
                    // format, for example "-500" here against "500.00" on the screen.
                    amount.setText(String.valueOf(agentLoanQrModel.amount));
                    accountName.setText(String.valueOf(agentLoanQrModel.user_name));
                    // The account number on screen and on the slip is the agent's account from the
                    // beneficiary information.
                    accountNo.setText(accountNumber);
                    // Voucher number and transaction id come from the payment response data.
                    // String.valueOf turns a null value into the text "null".
                    voucherNo.setText(String.valueOf(response.body().getData().getVchNo()));
                    transactionId.setText(String.valueOf(response.body().getData().getCbsTranId()));

                    // The same five label and value pairs as the dialog, in the same order, sent
                    // to the slip screen as JSON.
                    ArrayList<BaseSlipModel> baseSlipModelArrayList = new ArrayList<>();
                    baseSlipModelArrayList.add(new BaseSlipModel(getString(R.string.amount), String.valueOf(agentLoanQrModel.amount)));

                    baseSlipModelArrayList.add(new BaseSlipModel(getString(R.string.account_name), String.valueOf(agentLoanQrModel.user_name)));

                    baseSlipModelArrayList.add(new BaseSlipModel(getString(R.string.ac_no), accountNumber));

                    baseSlipModelArrayList.add(new BaseSlipModel(getString(R.string.voucher_no), String.valueOf(response.body().getData().getVchNo())));

                    baseSlipModelArrayList.add(new BaseSlipModel(getString(R.string.transaction_id), String.valueOf(response.body().getData().getCbsTranId())));


                    viewSlipBtn.setOnClickListener(l -> {
                        startActivity(new Intent(AgentLoanPaymentDetailsActivity.this, BaseSlipActivity.class)
                                .putExtra("toolbar_title", "Spot Loan Payment")
                                .putExtra("slip_title_text", "Spot Loan Payment Receipt")
                                .putExtra("array_list", new Gson().toJson(baseSlipModelArrayList)));
                        // finish closes this screen once the slip opens.
                        finish();
                    });
                    // Skip and close behave the same: both dismiss the dialog and leave through
                    // onBackPressed.
                    skipBtn.setOnClickListener(l -> {
                        dialog.dismiss();
                        onBackPressed();
                    });
                    closeBtn.setOnClickListener(l -> {
                        dialog.dismiss();
                        onBackPressed();
                    });
                    dialog.show();

                } else
                    new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "No response from Server");
                // Reached after both branches, so the spinner goes away whatever the status.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("agent_loan_pay_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * This activity is the callback that receives the entered PIN; the tag only names the fragment
     * in the manager.
     */
    private void showPinDialog() {
        PinOnlyFragment pinDialog = new PinOnlyFragment(this);
        pinDialog.show(getSupportFragmentManager(), "e-teller-payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN is rejected on the device with a toast; any non-empty PIN goes to the
        // server check.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else
            callVerifyPinApi(pin);
    }

    private void callVerifyPinApi(String pin) {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // the payload carries the PIN, so it is not logged
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        RestClient.getClient().validatePin("https://coop-banking.example/mobilebanking/api/v2/validateAccountPin", encoded).enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                // Dismissed before the status is read; on success it is shown again while the
                // payment request runs.
                progressDialog.dismiss();
                ValidatePinModel data = response.body();
                if (response.isSuccess() && data != null && data.getStatus() != null) {
                    // The comparison ignores case here, so "SUCCESS" also passes.
                    if (data.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.show();
                        payLoan(pin);
                    } else
                        new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast(data.getMessage());
                } else {
                    // Covers an unsuccessful HTTP response, an empty body and a missing status
                    // alike.
                    new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast("No response from Server");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(AgentLoanPaymentDetailsActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Keeps the latest location fix in the two coordinate fields and logs it.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        Log.d("agent_location", currentLatitude + ":" + currentLongitude);
    }

    /**
     * The other listener callbacks do nothing.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Always two decimals with comma grouping. Java's DecimalFormat uses only the last grouping
     * size in the pattern, three here, so 1234567.5 gives "1,234,567.50" and 0.5 gives "0.50".
     * Separators follow the default locale.
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter;
        formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);
    }

}
