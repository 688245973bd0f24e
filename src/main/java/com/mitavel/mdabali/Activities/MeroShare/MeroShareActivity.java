/*
 * Runs a screen where a user looks up and pays renewal fees for a depository account. On creation
 * it fills a fixed payment-type spinner and asks the server for the depository participant list.
 * Proceed sends the user id, participant id and payment type to get the account's details and
 * yearly fee statements. Done shows a confirmation slip, its okay button opens a PIN dialog, and
 * the PIN starts the payment request. Spinner listeners and callbacks store `dp_id`,
 * `selectedPaymentType`, `numOf_yrs` and `meroShareDetailsResponse` in fields, and the payment
 * step reads them along with the text shown in the views.
 */
package com.mitavel.mdabali.Activities.MeroShare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse.DepositoryParticipantsItem;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse.MeroShareDpResponse;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse.MeroShareDetailsResponse;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse.StatementsItem;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NewFormatterUtils;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityMeroShareBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the confirmation dialog's okay listener through `confirm()` and as the PIN dialog's
 * callback through `onPinEntered`, so the payment flow moves from dialog to dialog through these
 * two methods.
 */
public class MeroShareActivity extends BaseActivity implements
        PinDialogFragment.PinDialogCallback, BaseConfirmationDialog.OkayBtnInterface {


    /**
     * One progress dialog is shared by all three requests. It is shown before each request and
     * dismissed in every branch of each callback.
     */
    TransparentProgressDialog progressDialog;
    ActivityMeroShareBinding binding;
    Gson gson;
    /**
     * Filled from `getImsiSIM1()` in `onCreate` and sent under the "IMEI" key in the details and
     * payment requests.
     */
    String imei;
    /**
     * Both start at 0 and change only in item-selected listeners. `dp_id` comes from the
     * participant spinner and `numOf_yrs` from the statements spinner.
     */
    int dp_id, numOf_yrs;
    /**
     * Kept from the last successful details response so the payment request can read its gateway
     * id.
     */
    MeroShareDetailsResponse meroShareDetailsResponse;
    BaseConfirmationDialog baseConfirmationDialog;
    /**
     * Holds one of "MeroShare", "Demat" or "Both", set by the payment-type spinner listener.
     */
    String selectedPaymentType;
    /**
     * Sum of the demat and meroshare amounts of the selected statement.
     */
    double total_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeroShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be created before `fetchDepositoryParticipantsList()`, which shows it at once.
        progressDialog = new TransparentProgressDialog(this);
        gson = new Gson();
        setupPaymentTypeSpinner();
        fetchDepositoryParticipantsList();
        proceedBtnClick();
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        binding.meroShareBackBtn.setOnClickListener(view -> onBackPressed());


    }




    /**
     * Registers the proceed listener. It rejects an empty user id with a toast. Otherwise it posts
     * the details request, and on success it locks the inputs and shows the details panel.
     */
    private void proceedBtnClick() {
        binding.meroshareActivityProceedBtn.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(binding.meroshareActivityUserIdEdit.getText().toString())) {
                progressDialog.show();
                JSONObject object = new JSONObject();
                try {
                    object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                    // Parses the stored user-info JSON into `RegisterReturn` on each click to get
                    // the mobile number. The same lookup appears in every request in this class.
                    object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                    object.put("IMEI", imei);
                    object.put("service", "MEROSHARE");
                    object.put("userid", binding.meroshareActivityUserIdEdit.getText().toString().trim());
                    object.put("depositoryid", dp_id);
                    object.put("paymenttype", selectedPaymentType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every request here uses the same encoding: the JSON object is turned into a JWT,
                // then Base64-encoded three times in a row.
                String single_encoded_string = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
                RestClient.getClient().getMeroShareDetailsResponse("https://coop-bank.example/mobilebanking/api/v2/getMeroSharePaymentDetails", single_encoded_string).enqueue(new Callback<MeroShareDetailsResponse>() {
                    @Override
                    public void onResponse(Response<MeroShareDetailsResponse> response) {
                        // A null body (for example an unparseable reply) gets the same generic
                        // network toast as a transport failure.
                        if (response.body() != null) {
                            progressDialog.dismiss();
                            if (response.body().getStatus().equals("success")) {
                                meroShareDetailsResponse = response.body();
                                // Locks the participant spinner, payment-type spinner and user id
                                // while details are shown. The payment request reads these values
                                // again later, so they must stay the same as the values the
                                // details were fetched for.
                                binding.meroshareActivityProceedBtn.setVisibility(View.GONE);
                                binding.meroshareActivityMeroshareDetails.setVisibility(View.VISIBLE);
                                binding.meroshareActivityDepositoryParticipantsSpinner.setEnabled(false);
                                binding.meroshareActivityPaymentTypeSpinner.setEnabled(false);
                                binding.meroshareActivityUserIdEdit.setEnabled(false);
                                binding.meroshareDpNameText.setText(response.body().getData().getData().getDepositoryParticipantName());
                                binding.dematExpDateText.setText(response.body().getData().getData().getDematExpiredDate());
                                binding.meroshareExpDateText.setText(response.body().getData().getData().getDematExpiredDate());
                                binding.meroshareActivityUserNameText.setText(response.body().getData().getData().getName());
                                // `ArrayAdapter` shows each `StatementsItem` through its
                                // `toString()`. The confirmation slip reads the selected item with
                                // `toString()` as well.
                                ArrayAdapter<StatementsItem> arrayAdapter = new ArrayAdapter<>(MeroShareActivity.this, R.layout.spinner_item_layout, response.body().getData().getData().getStatements());
                                arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                binding.numberOfYearsSpinner.setAdapter(arrayAdapter);
                                binding.numberOfYearsSpinner.setSelected(true);
                                binding.numberOfYearsSpinner.setSelection(0);
                                binding.numberOfYearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Reads the statement at the chosen position from the
                                        // captured response. For example, a demat amount of 100
                                        // and a meroshare amount of 50 give a total of 150.
                                        // Because `String.valueOf` is used, a double total shows
                                        // as "150.0".
                                        numOf_yrs = response.body().getData().getData().getStatements().get(position).getNumberOfYears();
                                        binding.dematAmountText.setText(String.valueOf(response.body().getData().getData().getStatements().get(position).getDematAmount()));
                                        binding.meroshareAmountText.setText(String.valueOf(response.body().getData().getData().getStatements().get(position).getMeroshareAmount()));
                                        total_amount = response.body().getData().getData().getStatements().get(position).getDematAmount() + response.body().getData().getData().getStatements().get(position).getMeroshareAmount();
                                        binding.totalAmountText.setText(String.valueOf(total_amount));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                // The done and cancel listeners are attached only after a
                                // successful details response. Each later success attaches them
                                // again, replacing the earlier ones.
                                doneBtnClick();
                                cancelBtnClick();
                            } else {
                                CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                                customToastNew.showErrorToast(response.body().getMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                            customToastNew.showErrorToast("Server/Network Issue");
                        }

                    }

                    // Undoes the locking done on success and shows the proceed button again. The
                    // stored fields are left as they are, so the next proceed fetches fresh
                    // details.
                    private void cancelBtnClick() {
                        binding.meroshareActivityCancelBtn.setOnClickListener(view -> {
                            binding.meroshareActivityProceedBtn.setVisibility(View.VISIBLE);
                            binding.meroshareActivityMeroshareDetails.setVisibility(View.GONE);
                            binding.meroshareActivityDepositoryParticipantsSpinner.setEnabled(true);
                            binding.meroshareActivityPaymentTypeSpinner.setEnabled(true);
                            binding.meroshareActivityUserIdEdit.setEnabled(true);
                        });
                    }
                    // Done only opens the confirmation slip. Payment waits for the slip's okay and
                    // then the PIN.
                    private void doneBtnClick() {
                        binding.meroshareActivityDoneBtn.setOnClickListener(view -> {
                            showConfirmationDialog();

                        });
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                        customToastNew.showErrorToast("Server/Network Issue");
                    }
                });
            } else {
                // Reached when the user id field is empty. No request is sent.
                CustomToastNew customToastNew = new CustomToastNew(this);
                customToastNew.showErrorToast("Please enter User Id");
            }

        });
    }

    /**
     * Builds the confirmation slip rows (label, value) from what the screen shows right now. The
     * total is read back from `totalAmountText`, parsed as a double, made non-negative with
     * `Math.abs` and formatted. For example, "150.0" becomes 150.0 before `formatDecimal` is
     * applied.
     */
    final void showConfirmationDialog() {
        ArrayList<BaseSlipModel> stringArrayList = new ArrayList<>();
        stringArrayList.add(new BaseSlipModel(getString(R.string.depository_participant_name), binding.meroshareActivityDepositoryParticipantsSpinner.getSelectedItem().toString()));
        stringArrayList.add(new BaseSlipModel(getString(R.string.payment_type), binding.meroshareActivityPaymentTypeSpinner.getSelectedItem().toString()));
        stringArrayList.add(new BaseSlipModel(getString(R.string.user_id), binding.meroshareActivityUserIdEdit.getText().toString()));
        stringArrayList.add(new BaseSlipModel(getString(R.string.name), binding.meroshareActivityUserNameText.getText().toString()));
        stringArrayList.add(new BaseSlipModel(getString(R.string.no_of_years), binding.numberOfYearsSpinner.getSelectedItem().toString()));
        stringArrayList.add(new BaseSlipModel(getString(R.string.demat_exp_date), binding.dematExpDateText.getText().toString()));
        stringArrayList.add(new BaseSlipModel(getString(R.string.total_paying_amount_rs), NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(binding.totalAmountText.getText().toString())))));
        // The activity is passed to the dialog, and the activity's `confirm()` is what continues
        // to the PIN step.
        baseConfirmationDialog = new BaseConfirmationDialog(this, stringArrayList);
        baseConfirmationDialog.show(getSupportFragmentManager(), baseConfirmationDialog.getTag());
    }

    /**
     * Fills the payment-type spinner with three fixed labels. The listener maps a position back to
     * its label, so list order and spinner order always match.
     */
    private void setupPaymentTypeSpinner() {
        final ArrayList<String> payment_type = new ArrayList<>();
        payment_type.add("MeroShare");
        payment_type.add("Demat");
        payment_type.add("Both");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, payment_type);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        binding.meroshareActivityPaymentTypeSpinner.setAdapter(arrayAdapter);
        binding.meroshareActivityPaymentTypeSpinner.setSelected(true);
        binding.meroshareActivityPaymentTypeSpinner.setSelection(0);
        binding.meroshareActivityPaymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "MeroShare", 1 is "Demat" and 2 is "Both". The chosen label is
                // sent as-is as `paymenttype`.
                selectedPaymentType = payment_type.get(position);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Posts the cooperative id, mobile number and service name to get the depository participants.
     * On success it fills the participant spinner, whose listener turns a position into that
     * participant's id.
     */
    private void fetchDepositoryParticipantsList() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("service", "MEROSHARE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String depositDataEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);


        RestClient.getClient().getMeroShareDpResponse("https://coop-bank.example/mobilebanking/api/v2/getMeroShareDematCounter", depositDataEncoded).enqueue(new Callback<MeroShareDpResponse>() {
            @Override
            public void onResponse(Response<MeroShareDpResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        progressDialog.dismiss();
                        // The spinner text comes from each `DepositoryParticipantsItem`'s
                        // `toString()`. The confirmation slip reads the same text.
                        ArrayAdapter<DepositoryParticipantsItem> arrayAdapter = new ArrayAdapter<>(MeroShareActivity.this, R.layout.spinner_item_layout, response.body().getData().getData().getDepositoryParticipants());
                        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setAdapter(arrayAdapter);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setSelected(true);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setSelection(0);
                        binding.meroshareActivityDepositoryParticipantsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Looks up the id in the same response list that backs the
                                // adapter, so position `n` always maps to the `n`-th participant's
                                // id.
                                dp_id = response.body().getData().getData().getDepositoryParticipants().get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        // On a non-success status the server's message is shown and the
                        // participant spinner stays empty.
                        progressDialog.dismiss();

                        CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                        customToastNew.showErrorToast(response.body().getMessage());
                    }
                } else {
                    progressDialog.dismiss();
                    CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                    customToastNew.showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                customToastNew.showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Called when the confirmation slip's okay button is pressed. It moves the flow on to PIN
     * entry.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }

    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        // The PIN dialog is created with this activity as its callback, so the entered values come
        // back through `onPinEntered`.
        pinDialogFragment.show(getSupportFragmentManager(), "meroshareActivity");
    }

    /**
     * `oldPin` is ignored. `pin` and `reEnterPin` must both be non-empty, otherwise the same "fill
     * all fields" toast is shown. `reEnterPin` is passed on as the access code.
     */
    @Override
    public void onPinEntered(String pin, String reEnterPin, String oldPin) {
        if (pin.length() < 1) {
            CustomToastNew customToastNew = new CustomToastNew(this);
            customToastNew.showErrorToast("Please fill all fields");
        } else if (reEnterPin.isEmpty()) {
            CustomToastNew customToastNew = new CustomToastNew(this);
            customToastNew.showErrorToast("Please fill all fields");
        } else {
            PayMeroShare(pin, reEnterPin);
        }
    }

    /**
     * Builds the payment request from the stored fields and the text now shown. Amounts, customer
     * name and participant name are sent as the displayed strings, not as numbers. It then posts
     * the request and shows either a success dialog or the server's message.
     */
    private void PayMeroShare(String pin, String accessCode) {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("access_code", accessCode);
            object.put("service", "MEROSHARE");
            object.put("pin", pin);
            object.put("amount", binding.totalAmountText.getText().toString());
            // Relies on a successful details request having set `meroShareDetailsResponse`. The
            // done button, which leads here, is only wired after such a success.
            object.put("gateway_id", meroShareDetailsResponse.getGatewayId());
            object.put("depositoryid", dp_id);
            object.put("userid", binding.meroshareActivityUserIdEdit.getText().toString().trim());
            // `numOf_yrs` is whatever the statements spinner last reported, and it must match the
            // amounts shown in the text views.
            object.put("numberOfYears", numOf_yrs);
            object.put("meroshareamount", binding.meroshareAmountText.getText().toString());
            object.put("dematamount", binding.dematAmountText.getText().toString());
            object.put("paymenttype", selectedPaymentType);
            object.put("dp_name", binding.meroshareDpNameText.getText().toString());
            object.put("customerName", binding.meroshareActivityUserNameText.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String meroSharePaymentdata = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(meroSharePaymentdata, 3));
        RestClient.getClient().getMeroSharePaymentResponse("https://coop-bank.example/mobilebanking/api/v2/getMeroshareDematPayment", meroSharePaymentdata).enqueue(new Callback<com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response>() {
            @Override
            public void onResponse(Response<com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response> response) {
                // Dismissed before the body is checked, so every outcome of this callback clears
                // the progress dialog.
                progressDialog.dismiss();
                if (response.body() != null) {
                    // The status is compared ignoring case here, while the other two requests use
                    // an exact `equals`.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        openSuccessDialog(response.body());
                    } else {
                        CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                        customToastNew.showErrorToast(response.body().getMessage());
                    }
                } else {
                    CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                    customToastNew.showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                CustomToastNew customToastNew = new CustomToastNew(MeroShareActivity.this);
                customToastNew.showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Shows the server's success message. Okay closes the dialog, finishes the activity and starts
     * it again with the same intent, so the screen reloads with fresh state. Because the dialog is
     * cancelable, dismissing it another way leaves the locked details screen as it is.
     */
    private void openSuccessDialog(com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(body.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton("Okay", (dialog, id) -> {
            dialog.cancel();
            finish();
            startActivity(getIntent());
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }



}
