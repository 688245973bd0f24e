/*
 * Shows a customer's agent withdrawal or deposit request, read from QR data, and carries out the
 * transfer after the agent enters a PIN. The QR JSON passed in the intent fills the amount,
 * account, name and type views, and a beneficiary-account lookup then fills agentId and
 * accountNumber. Tapping proceed opens PinOnlyFragment, whose onPinEntered callback checks the PIN
 * with the server and calls fundTransfer with the same PIN only on success. GPS updates keep
 * latitude and longitude current for that request until onDestroy stops them. Every request body
 * is a JSONObject encoded the same way, and one shared progress dialog covers each call.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.mitavel.mdabali.databinding.ActivityCustomerDetailsBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentFundTransferResponse.AgentFundTransferResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentQrModel;
import com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so the PIN fragment can hand the entered PIN back through
 * onPinEntered.
 */
public class CustomerDetailsActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    private ActivityCustomerDetailsBinding binding;
    AgentQrModel agentQrModel;
    RegisterReturn registerReturn;
    String imei;
    /**
     * One spinner is shared by all three network calls, and each response and failure path
     * dismisses it.
     */
    TransparentProgressDialog progressDialog;
    /**
     * These are sent as strings in the transfer and stay "0.00" until the first GPS fix reaches
     * the listener.
     */
    private String latitude = "0.00", longitude = "0.00";
    /**
     * Set only by a successful beneficiary lookup.
     */
    String accountNumber;
    /**
     * Taken from the beneficiary lookup response and sent as agentId in fundTransfer. It stays
     * null unless that lookup succeeded.
     */
    String agentId;
    /**
     * Stores each GPS fix as strings. The other callbacks do nothing.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            Log.d("latLong", latitude + " " + longitude);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerDetailsBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        LocationManager locationManager;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Asks for GPS fixes no more than every 2000 ms and only after a move of at least 10 m.
        // onDestroy removes this listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, locationListener);

        // imei holds the value from getImsiSIM1 and is sent both as IMEI and as agentImei.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        progressDialog = new TransparentProgressDialog(this);

        // The QR content arrives as a JSON string under "agent_wd_qr_data" and is parsed by Gson
        // into AgentQrModel. Every later view and the transfer payload read from this object.
        String qrData = getIntent().getStringExtra("agent_wd_qr_data");
        agentQrModel = new Gson().fromJson(qrData, new TypeToken<AgentQrModel>() {
        }.getType());

        // The amount must parse as a double, and its sign is dropped before formatting, so "-1500"
        // shows as "1,500.00".
        binding.amountTv.setText("" + formatDecimal(Math.abs(Double.parseDouble(agentQrModel.getAmount()))));
        binding.accNum.setText(agentQrModel.getAcc_num());
        binding.userName.setText(agentQrModel.getUser_name());
        // Only an exact "W" counts as a withdrawal. Any other value, including "w", shows as a
        // deposit.
        if (agentQrModel.getTran_type().equals("W")) binding.tranType.setText("Withdraw Amount");
        else binding.tranType.setText("Deposit Amount");

        binding.cancelBtn.setOnClickListener(view -> onBackPressed());

        // The lookup fires as the screen opens, and the proceed button does not wait for it to
        // finish.
        getBeneficiaryInformation();
        binding.buttonProceed.setOnClickListener(view -> {
            showPinDialog();
        });
    }

    /**
     * Looks up the beneficiary account using the logged-in user's mobile, sent both as requester
     * and as beneficiary. On success it stores accountNumber and agentId for the transfer.
     */
    private void getBeneficiaryInformation() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Payload is signed as a JWT, then Base64-encoded three times
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().getBeneficiaryInformation("https://coop.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encoded).enqueue(new Callback<BeneficiaryInformationResponse>() {
            @Override
            public void onResponse(Response<BeneficiaryInformationResponse> response) {
                // A null body shows the generic message and returns here, so getStatus is never
                // read from it.
                if (response.body() == null) {
                    new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("No response from Server");
                    progressDialog.dismiss();
                    return;
                }
                // The match on "success" is case-sensitive. Any other status shows the server's
                // message and leaves agentId unchanged.
                if (response.body().getStatus().equals("success")) {
                    accountNumber = response.body().getData().getAccountNumber();
                    agentId = String.valueOf(response.body().getData().getAgentId());
                } else {
                    new CustomToastNew(CustomerDetailsActivity.this).showErrorToast(response.body().getMessage());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("beneficiary_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the transfer with the QR's type, account, amount, fund source, customer device id and
     * description, plus agentId from the lookup and the latest coordinates. The logged-in mobile
     * goes into both req_mobile and agentMobileno. It is reached only after callVerifyPinApi gets
     * a success status, and it uses the same PIN.
     */
    private void fundTransfer(String pin) {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI", imei);
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("pin", pin);
            jsonObject.put("agentId", agentId);
            jsonObject.put("agentMobileno", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("tranType", agentQrModel.getTran_type());
            jsonObject.put("beneficiaryAcno", agentQrModel.getAcc_num());
            jsonObject.put("requestAmount", agentQrModel.getAmount());
            jsonObject.put("sourceofFundId", agentQrModel.getSource_fund());
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("customerImei", agentQrModel.getCustomer_imei());
            jsonObject.put("agentImei", imei);
            jsonObject.put("description", agentQrModel.getDescription());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().agentFundTransfer("https://coop.example/mobilebanking/v2/api/ay123opYWdlbnRGdW5kVHJhbnNmZXI=", encoded).enqueue(new Callback<AgentFundTransferResponse>() {
            @Override
            public void onResponse(Response<AgentFundTransferResponse> response) {
                if (response.body() == null) {
                    new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("No response from Server");
                    progressDialog.dismiss();
                    return;
                }
                if (response.body().getStatus().equals("success")) {

                    // On success a non-cancelable dialog shows the beneficiary name and the
                    // getCbsTranId value. It can only be left through its three buttons.
                    Dialog successDialog = new Dialog(CustomerDetailsActivity.this);
                    successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    successDialog.setContentView(R.layout.agent_fund_transfer_success_dialog);
                    successDialog.setCancelable(false);
                    Window window = successDialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


                    ImageView successDialogCloseBtn = successDialog.findViewById(R.id.fonepay_success_dialog_close_btn);
                    TextView buttonViewAsSlip = successDialog.findViewById(R.id.fonepay_success_dialog_view_slip);
                    TextView buttonSkip = successDialog.findViewById(R.id.fonepay_success_dialog_skip);
                    TextView beneficiaryName = successDialog.findViewById(R.id.textBeneficiaryAccountName);
                    TextView cbsTrand = successDialog.findViewById(R.id.textCbsTranId);

                    beneficiaryName.setText(response.body().getData().getBeneficiaryAccountName());
                    // Concatenating with an empty string turns the id into text, whatever its
                    // type.
                    cbsTrand.setText("" + response.body().getData().getCbsTranId());

                    String slipBenName = response.body().getData().getBeneficiaryAccountName();
                    String slipCbsTrand = "" + response.body().getData().getCbsTranId();

                    // The slip rows are label/value pairs, in this order: holder name, the QR
                    // account number, then the transaction id.
                    ArrayList<BaseSlipModel> arrayList = new ArrayList<>();
                    arrayList.add(new BaseSlipModel(getString(R.string.account_holders_name), slipBenName));
                    arrayList.add(new BaseSlipModel(getString(R.string.ac_no), agentQrModel.getAcc_num()));
                    arrayList.add(new BaseSlipModel(getString(R.string.transaction_id), slipCbsTrand));

                    buttonViewAsSlip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The rows go to BaseSlipActivity as one JSON string under
                            // "array_list". This activity then finishes, so going back from the
                            // slip skips this screen.
                            startActivity(new Intent(CustomerDetailsActivity.this, BaseSlipActivity.class)
                                    .putExtra("toolbar_title", getString(R.string.agent_fund_transfer))
                                    .putExtra("slip_title_text", getString(R.string.agent_fund_transfer_receipt))
                                    .putExtra("array_list", new Gson().toJson(arrayList)));
                            finish();
                        }
                    });

                    // Skip and close behave the same way: they dismiss the dialog, then leave this
                    // screen.
                    buttonSkip.setOnClickListener(v -> {
                        successDialog.dismiss();
                        onBackPressed();
                    });

                    successDialogCloseBtn.setOnClickListener(v -> {
                        successDialog.dismiss();
                        onBackPressed();
                    });

                    successDialog.show();
                } else {
                    new CustomToastNew(CustomerDetailsActivity.this).showErrorToast(response.body().getMessage());
                }
                // This runs on both the success and error branches, so the spinner always closes
                // once a body arrives.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("agent_ft_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The fragment gets this activity as its callback, and entered PINs come back through
     * onPinEntered.
     */
    private void showPinDialog() {
        PinOnlyFragment pinFrag = new PinOnlyFragment(this);
        pinFrag.show(getSupportFragmentManager(), "e-teller-payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // Only an empty PIN is rejected here. Length and digits are left to the server check.
        if (pin.length() < 1) {
            new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("Please fill all fields");
        } else {
            callVerifyPinApi(pin);
        }

    }

    /**
     * Checks the PIN with the server before any transfer. fundTransfer is started only from this
     * callback's success branch.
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


        RestClient.getClient().validatePin("https://coop.example/mobilebanking/api/v2/validateAccountPin", encoded).enqueue(new retrofit.Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                // The spinner is dismissed first so every branch ends with it hidden. It is shown
                // again only when the transfer follows.
                progressDialog.dismiss();

                ValidatePinModel validatePinModel = response.body();
                // This needs an HTTP success, a body and a status, and missing any of them gives
                // the generic no-response message. This status check ignores case, unlike the
                // other two calls.
                if (response.isSuccess() && validatePinModel != null && validatePinModel.getStatus() != null) {
                    if (validatePinModel.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.show();
                        fundTransfer(pin);

                    } else {
                        new CustomToastNew(CustomerDetailsActivity.this).showErrorToast(validatePinModel.getMessage());
                    }

                } else {
                    new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("No response from Server");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(CustomerDetailsActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Removes the GPS listener so location updates stop reaching this activity once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * DecimalFormat uses only the last grouping size in the pattern, here three digits, with two
     * fixed decimals, half-even rounding and the default locale's separators. For example,
     * 1234567.5 gives "1,234,567.50" and 0.125 gives "0.12".
     */
    public String formatDecimal(double number) {
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(number);
    }

}
