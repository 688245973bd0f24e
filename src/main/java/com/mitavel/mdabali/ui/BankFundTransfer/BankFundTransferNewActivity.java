/*
 * Runs a three-step interbank fund transfer screen. On launch it fetches the destination bank
 * list, and only when that list comes back non-empty does it also fetch the user's source accounts
 * and the service-charge slabs. Step one takes the amount and sender details, step two the
 * beneficiary, and step three shows a summary; screen_position and setIndicator track the step,
 * and onBackPressed walks back through it. Transfer opens a PIN dialog whose callback,
 * onPinEntered, posts the values captured during the steps. On success it stores the beneficiary
 * locally so the history sheet can later refill step two through setTransactionData.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.NewTransactionDetailActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceChargeResponse.IBFTServiceChargeDataItem;
import com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceChargeResponse.IBFTServiceChargeResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse.IBFTServiceProviderDataItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class BankFundTransferNewActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    @BindView(R.id.bank_fund_transfer_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.destination_bank_spinner)
    SearchableSpinner mDestinationBankSpinner;
    @BindView(R.id.source_ac_no_spinner)
    AppCompatSpinner mSourceAcNoSpinner;
    @BindView(R.id.transaction_history)
    TextView historyTransaction;

    @BindView(R.id.bank_fund_transfer_amount_til)
    TextInputLayout mAmountTil;
    @BindView(R.id.bank_fund_transfer_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.service_charge_cv)
    MaterialCardView mServiceChargeCv;
    @BindView(R.id.ibft_service_charge_tv)
    TextView mServiceChargeTv;
    @BindView(R.id.sender_cv)
    MaterialCardView mSenderCv;
    @BindView(R.id.sender_full_name)
    EditText mSenderFullName;
    @BindView(R.id.sender_contact_no)
    EditText mSenderContactNo;
    @BindView(R.id.sender_address)
    EditText mSenderAddress;
    @BindView(R.id.bank_fund_transfer_continue_btn)
    Button mSenderContinueBtn;
    @BindView(R.id.beneficiary_cv)
    MaterialCardView mBeneficiaryCv;
    @BindView(R.id.beneficiary_full_name)
    EditText mBeneficiaryFullName;
    @BindView(R.id.beneficiary_account_no)
    EditText mBeneficiaryAccountNo;
    @BindView(R.id.beneficiary_address)
    EditText mBeneficiaryAddress;
    @BindView(R.id.bank_fund_transfer_remarks)
    EditText mRemarksEdt;
    @BindView(R.id.bank_fund_transfer2_transfer_btn)
    Button mBeneficiaryConfirmBtn;
    @BindView(R.id.confirm_cv1)
    CardView mConfirmCv1;
    @BindView(R.id.confirm_cv2)
    CardView mConfirmCv2;
    @BindView(R.id.confirm_to_name_tv)
    TextView toNameTv;
    @BindView(R.id.confirm_to_ac_no)
    TextView toAcNo;
    @BindView(R.id.confirm_to_address_tv)
    TextView toAdressTv;
    @BindView(R.id.confirm_from_name_tv)
    TextView fromNameTv;
    @BindView(R.id.confirm_from_ac_no_tv)
    TextView fromAcNoTv;
    @BindView(R.id.confirm_from_address_tv)
    TextView fromAddressTv;
    @BindView(R.id.confirm_from_contact_no_tv)
    TextView fromContactNoTv;
    @BindView(R.id.confirm_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.confirm_remarks_tv)
    TextView remarksTv;
    @BindView(R.id.confirm_bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.confirm_date)
    TextView mDate;
    @BindView(R.id.confirm_day_tv)
    TextView mDayTv;
    @BindView(R.id.confirm_fragment_btn)
    Button mTransferBtn;

    @BindView(R.id.fund_transfer_indicator_one)
    TextView oneIndicator;
    @BindView(R.id.fund_transfer_indicator_two)
    TextView twoIndicator;
    @BindView(R.id.fund_transfer_indicator_three)
    TextView threeIndicator;
    @BindView(R.id.indicator_line_two)
    View twoLine;
    @BindView(R.id.indicator_line_one)
    View oneLine;
    @BindView(R.id.emptyLayoutIBFT)
    View emptyLayout;
    @BindView(R.id.ibft_scroll_view)
    ScrollView scrollView;
    /**
     * Current step, 1 to 3. Only the continue and confirm listeners move it forward, and only
     * onBackPressed moves it back; any other value would make back finish the activity.
     */
    int screen_position = 1;
    ProgressDialog mProgressDialogForConfirmation;
    /**
     * These strings are copied from the form only when a step's validation passes, so later steps
     * read these snapshots rather than the live EditTexts.
     */
    String senderFullName;
    String senderContactNo;
    String senderAmount;
    String benFullName;
    String benAccountNo;
    String benRemarks;
    /**
     * Holds the bank row picked at confirm time; the summary, payload and success dialog read the
     * bank instead through dataItems and bank_spinner_pos.
     */
    DataItem selectedItem;
    IBFTServiceProviderDataItem ibftServiceProviderDataItem;
    RegisterReturn registerReturn;
    /**
     * access_code is set together with source_ac_no by the source-account spinner, always from the
     * same position.
     */
    String access_code, imei;
    TransparentProgressDialog mProgressDialog;
    /**
     * Stays null until the source-account spinner reports a selection, which needs
     * fetchSourceAccountList to have succeeded.
     */
    String source_ac_no;
    TextView emptyLayoutDescription;
    TextView emptyLayoutHeading;
    /**
     * Assigned "1" in onCreate before the first request, because the bank-list, charge and
     * transfer payloads all include it.
     */
    String service_provider;
    BankTransferBottomSheetDialogFragment bankTransferBottomSheetDialogFragment;
    DatabaseAccessHelper db;

    /**
     * Null until a successful bank-list response with at least one entry. It is the same list that
     * backs the destination spinner's adapter, so a spinner position indexes the matching row
     * here.
     */
    List<DataItem> dataItems;

    /**
     * Spinner position captured at step two. It is also saved with each stored transaction so
     * setTransactionData can reselect the bank.
     */
    int bank_spinner_pos;
    /**
     * Service-charge slabs read by MyTextWatcher. The watcher is attached only after this is
     * assigned, so it is never null inside the watcher.
     */
    IBFTServiceChargeResponse ibftServiceChargeResponse;
    /**
     * Parallel lists: index i in accNumberList and accessCodeList always comes from the same
     * account record, because both are appended in the same loop iteration.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    String senderAddress;
    String benAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_fund_transfer_new);
        ButterKnife.bind(this);
        // The database helper is kept for storeTransaction, which writes the beneficiary after a
        // successful transfer.
        db = new DatabaseAccessHelper(getApplicationContext());


        mBackBtn.setOnClickListener(v -> onBackPressed());
        service_provider = "1";
        mProgressDialog = new TransparentProgressDialog(this);

        mProgressDialogForConfirmation = new ProgressDialog(this);
        // Parses the stored login JSON; a missing or malformed value would leave registerReturn
        // null and fail on the next line.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // capitalize runs before toUpperCase, so the result is fully upper case either way, for
        // example "abc def" becomes "ABC DEF".
        mSenderFullName.setText(capitalize(registerReturn.getUsername()).toUpperCase());
        // capitalize only touches letters, so a digits-only mobile number passes through
        // unchanged.
        mSenderContactNo.setText(capitalize(registerReturn.getMobile()));

        emptyLayoutDescription = emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(R.string.bank_empty_desc);
        emptyLayoutHeading = emptyLayout.findViewById(R.id.emptyHeadingTV);
        emptyLayoutHeading.setText(R.string.no_bank_services_available);
        // Must be set before getDestinationBankList, since every request payload reads imei.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        // Starts the load chain: the source accounts and service charges are fetched only from
        // this request's success branch.
        getDestinationBankList();
        // Moves from step one to step two only when validation passes, capturing amount, name and
        // contact at that moment.
        mSenderContinueBtn.setOnClickListener(v -> {
            if (dataValidatedSender()) {
                senderAmount = mAmountEdt.getText().toString();
                senderFullName = mSenderFullName.getText().toString();
                senderContactNo = mSenderContactNo.getText().toString();
                screen_position = 2;
                mSenderCv.setVisibility(View.GONE);
                mBeneficiaryCv.setVisibility(View.VISIBLE);
                setIndicator(2);
            }
        });
        mBeneficiaryConfirmBtn.setOnClickListener(v -> {
            if (dataValidatedBeneficiary()) {
                selectedItem = (DataItem) mDestinationBankSpinner.getSelectedItem();
                bank_spinner_pos = mDestinationBankSpinner.getSelectedItemPosition();
                Log.d("bank_data", selectedItem + "  " + bank_spinner_pos);
                benFullName = mBeneficiaryFullName.getText().toString();
                // Spaces are stripped from the account number, for example "0123 4567" becomes
                // "01234567", before it is shown or sent.
                benAccountNo = mBeneficiaryAccountNo.getText().toString().replaceAll(" ", "");
                benRemarks = mRemarksEdt.getText().toString();
                screen_position = 3;
                mConfirmCv1.setVisibility(View.VISIBLE);
                mConfirmCv2.setVisibility(View.VISIBLE);
                mBeneficiaryCv.setVisibility(View.GONE);
                setIndicator(3);
                // Must run after the fields above are captured, because it reads benFullName,
                // benAccountNo and benRemarks.
                setConfirmationData();
            }
        });

        mTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer request itself is sent from onPinEntered once the PIN dialog calls
                // back.
                showPinDialog();
            }
        });
        historyTransaction.setOnClickListener(view -> {
            // Kept in a field so setTransactionData can dismiss this same sheet after a history
            // entry is picked.
            bankTransferBottomSheetDialogFragment = new BankTransferBottomSheetDialogFragment();
            bankTransferBottomSheetDialogFragment.show(getSupportFragmentManager(), bankTransferBottomSheetDialogFragment.getTag());
        });
    }

    /**
     * Fills the step-three summary from the captured snapshots and the current device date.
     */
    private void setConfirmationData() {
        // Both formats use Locale.US, so the date is numeric year-month-day and the day is an
        // English full weekday name such as "Monday".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        mDate.setText(simpleDateFormat.format(date));
        mDayTv.setText(sdf.format(date));
        // senderAmount already passed dataValidatedSender, so parsing succeeds; for example 1500
        // is shown as the rs string followed by "1,500.00".
        mAmountTv.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(senderAmount)))));
        // Reads by position from dataItems, which is the spinner's backing list, so this is the
        // bank the user selected.
        mBankNameTv.setText(dataItems.get(bank_spinner_pos).getBANKNAME());
        fromAcNoTv.setText(source_ac_no);
        fromContactNoTv.setText(senderContactNo);
        fromNameTv.setText(senderFullName);
        toAcNo.setText(benAccountNo);
        toNameTv.setText(benFullName);
        remarksTv.setText(benRemarks);
    }

    private void showPinDialog() {
        // Passes this activity as the PinDialogCallback, so the entered PIN arrives in
        // onPinEntered.
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getSupportFragmentManager(), "bank_fund_transfer");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN only shows a toast; no request is sent and the user stays on step three.
        if (pin.length() < 1) {
            new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Please fill all fields");
        } else {
            mProgressDialogForConfirmation.setTitle("Processing request...");
            mProgressDialogForConfirmation.setMessage("Please wait while the transaction is processed. This might take 5 to 20 seconds.");
            // The dialog cannot be dismissed by the user, so it stays up until onResponse or
            // onFailure dismisses it.
            mProgressDialogForConfirmation.setCanceledOnTouchOutside(false);
            mProgressDialogForConfirmation.setCancelable(false);
            mProgressDialogForConfirmation.show();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                // The user info is parsed again from GlobalState here instead of reusing
                // registerReturn.
                RegisterReturn userInfo = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                jsonObject.put("req_mobile", userInfo.getMobile());
                jsonObject.put("IMEI", imei);
                jsonObject.put("source_ac", source_ac_no);
                jsonObject.put("pin", pin);
                // Bank code and name are taken by bank_spinner_pos from dataItems, matching what
                // the summary showed.
                jsonObject.put("bank_code", dataItems.get(bank_spinner_pos).getBANKCODE());
                jsonObject.put("bank_name", dataItems.get(bank_spinner_pos).getBANKNAME());
                jsonObject.put("bank_ac", benAccountNo);
                jsonObject.put("amount", senderAmount);
                jsonObject.put("sender_name", senderFullName);
                jsonObject.put("sender_contact_detail", senderContactNo);
                jsonObject.put("sender_address", "Nepal");
                jsonObject.put("beneficiary_name", benFullName);
                jsonObject.put("beneficiary_address", "Nepal");
                jsonObject.put("remarks", benRemarks);
                jsonObject.put("service_provider", service_provider);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request payload is sent as a JWT, Base64-encoded three times
            String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

            RestClient.getClient().transferFund("https://cooperative.example/mobilebanking/ibft/api/v1/ay123opcHJvY2Vzc0lCRlRSZXF1ZXN0", encodedData).enqueue(new Callback<BankFundTransferResponse>() {
                @Override
                public void onResponse(Response<BankFundTransferResponse> response) {
                    // The body is logged before the null check; Gson serializes a null body as
                    // "null".
                    Log.d("BankFTResponse", new Gson().toJson(response.body()));
                    mProgressDialogForConfirmation.dismiss();
                    // A null body, for example from an unsuccessful HTTP status, is treated like a
                    // network failure, and the user stays on step three.
                    if (response.body() == null) {
                        new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Server/Network Issue");
                        return;
                    }
                    // Only the exact status "success" counts; any other status shows the server's
                    // message as an error toast.
                    if (response.body().getStatus().equals("success")) {
                        Dialog dialog = new Dialog(BankFundTransferNewActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.ibft_success_dialog);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        // A transparent window background and full-width layout let the dialog
                        // layout draw its own shape edge to edge.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        ImageView close_btn = dialog.findViewById(R.id.ibft_success_dialog_close_btn);
                        TextView skip_btn = dialog.findViewById(R.id.ibft_success_dialog_skip);
                        TextView viewSlip_btn = dialog.findViewById(R.id.ibft_success_dialog_view_slip);

                        TextView bankNameTv = dialog.findViewById(R.id.ibft_dialog_bank_name);
                        TextView acNoTv = dialog.findViewById(R.id.ibft_dialog_ac_no);
                        TextView acHolderNameTv = dialog.findViewById(R.id.ibft_dialog_ac_holder_name);
                        TextView amountTv = dialog.findViewById(R.id.ibft_dialog_amount);
                        TextView sourceAcNoTv = dialog.findViewById(R.id.ibft_dialog_source_ac_no);

                        bankNameTv.setText(dataItems.get(bank_spinner_pos).getBANKNAME());
                        sourceAcNoTv.setText(source_ac_no);
                        acNoTv.setText(benAccountNo);
                        acHolderNameTv.setText(benFullName);
                        // The amount is formatted like the summary, but without the currency
                        // prefix.
                        amountTv.setText(formatDecimal(Math.abs(Double.parseDouble(senderAmount))));


                        viewSlip_btn.setOnClickListener(view -> {
                            // The request id from the transfer response becomes the transaction id
                            // the detail screen opens.
                            startActivity(new Intent(BankFundTransferNewActivity.this, NewTransactionDetailActivity.class)
                                    .putExtra("TRANSACTIONID", String.valueOf(response.body().getData().getRequestId()))
                                    .putExtra("TRANSACTIONTYPE", "Bank Transfer"));
                            finish();
                        });
                        skip_btn.setOnClickListener(view -> {
                            dialog.dismiss();
                            Intent i = new Intent(BankFundTransferNewActivity.this, Dashboard_V2_Activity.class);
                            // CLEAR_TOP brings an existing dashboard instance forward and removes
                            // activities above it, and this activity finishes itself too.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        });
                        close_btn.setOnClickListener(view -> {
                            dialog.dismiss();
                            Intent i = new Intent(BankFundTransferNewActivity.this, Dashboard_V2_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        });
                        // storeTransaction reads the step-three TextViews, which still hold the
                        // confirmed values while the dialog is showing.
                        dialog.show();
                        storeTransaction();
                    } else {
                        new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // On a transport failure the screen stays on step three, so the user can press
                    // Transfer again.
                    mProgressDialogForConfirmation.dismiss();
                    Log.d("AdResponse", String.valueOf(t.getLocalizedMessage()));
                    new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        }
    }

    /**
     * DecimalFormat groups using only the last grouping interval in the pattern, here three
     * digits, and always prints two decimals, for example 150000 gives "150,000.00".
     */
    public String formatDecimal(double number) {
        DecimalFormat decim = new DecimalFormat("#,##,##,##,##,##0.00");
        return decim.format(number);
    }

    /**
     * First request of the screen. Its success with a non-empty list reveals the form and fills
     * the destination spinner. It then starts the account and charge fetches, which both show and
     * dismiss the shared mProgressDialog, so the first one to finish hides it.
     */
    private void getDestinationBankList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            RegisterReturn userInfo = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            jsonObject.put("req_mobile", userInfo.getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", service_provider);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().fetchBankList("https://cooperative.example/mobilebanking/ibft/api/v1/ay123opZmV0Y2hCYW5rTGlzdA==", encodedData).enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Response<BankListResponse> response) {
                Log.d("response", new Gson().toJson(response.body()));
                // A success with an empty data list touches neither branch, so the empty layout
                // and scroll view keep their layout-defined visibility.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("Bank_Success_Response", new Gson().toJson(response.body()));
                    if (response.body().getData().size() > 0) {
                        dataItems = response.body().getData();

                        emptyLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        setIndicator(1);
                        // ArrayAdapter labels each row with the DataItem's toString output.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(BankFundTransferNewActivity.this, R.layout.spinner_item_layout, response.body().getData());
                        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        mDestinationBankSpinner.setAdapter(arrayAdapter);
                        mDestinationBankSpinner.setSelected(true);
                        // Selecting position 0 makes sure getSelectedItemPosition returns a valid
                        // index even if the user never touches the spinner.
                        mDestinationBankSpinner.setSelection(0);
                        fetchSourceAccountList();
                        fetchServiceChargeData();
                    }
                } else {
                    // Reached for a null body or a non-success status; the form is hidden behind
                    // the empty-state layout.
                    emptyLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                emptyLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));

            }
        });
    }

    /**
     * Resets all three indicators to the inactive drawable, then enables indicators 1 through i.
     * For example, i = 2 enables one and two. A value outside 1 to 3 leaves all three inactive,
     * and the connecting lines are always set to blue_light.
     */
    void setIndicator(int i) {
        oneIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        twoIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        oneLine.setBackground(getResources().getDrawable(R.color.blue_light));
        twoLine.setBackground(getResources().getDrawable(R.color.blue_light));
        threeIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        switch (i) {
            case 1: {
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            }
            case 2: {
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                twoIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            }
            case 3: {
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                twoIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                threeIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            }
        }
    }

    /**
     * Live amount check: each edit finds the service-charge slabs covering the amount, and shows
     * either the charge or an invalid-amount error.
     */
    private class MyTextWatcher implements TextWatcher {
        private final View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher is only attached to the amount field, but it checks the view id so it
            // does nothing if attached elsewhere.
            if (view.getId() == R.id.bank_fund_transfer_amount_edt) {
                try {
                    String s = mAmountEdt.getText().toString();
                    // Empty text or a lone "." throws NumberFormatException here, which hides the
                    // charge card through the catch below.
                    double temp = Double.parseDouble(s);

                    // Service charge slabs whose range covers the entered amount
                    ArrayList<IBFTServiceChargeDataItem> setAmount = new ArrayList<>();
                    for (IBFTServiceChargeDataItem dataItem : ibftServiceChargeResponse.getData()) {
                        // Both bounds are inclusive, so with a slab of 100 to 5000, both 100 and
                        // 5000 match it.
                        if (temp >= dataItem.getAmountFrom() && temp <= dataItem.getAmountTo()) {
                            setAmount.add(dataItem);
                        }
                    }

                    // No covering slab hides the charge card, marks the field invalid and moves
                    // focus back to it.
                    if (setAmount.size() == 0) {
                        mServiceChargeCv.setVisibility(View.GONE);
                        mAmountTil.setError("Invalid amount");
                        requestFocus(mAmountEdt);

                    } else {
                        mAmountTil.setErrorEnabled(false);
                        mServiceChargeCv.setVisibility(View.VISIBLE);
                        // When slabs overlap, the first matching slab in server order decides the
                        // charge shown.
                        mServiceChargeTv.setText("Your service charge for transaction amount Rs. " + s + " will be Rs. " + setAmount.get(0).getChargeAmt());
                    }
                } catch (NumberFormatException e) {
                    mServiceChargeCv.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Loads the service-charge slabs; it is called once, from the bank list's success branch.
     */
    private void fetchServiceChargeData() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            RegisterReturn userInfo = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            jsonObject.put("req_mobile", userInfo.getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("service_provider", service_provider);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().getServiceChargeData("https://cooperative.example/mobilebanking/ibft/api/v1/ay123opZ2V0Q2hhcmdlc0RldGFpbHM=", encodedData).enqueue(new Callback<IBFTServiceChargeResponse>() {
            @Override
            public void onResponse(Response<IBFTServiceChargeResponse> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    ibftServiceChargeResponse = response.body();
                    // The live charge preview is enabled only when there is at least one slab;
                    // otherwise amounts are checked only by dataValidatedSender's range.
                    if (ibftServiceChargeResponse.getData().size() > 0) {
                        mAmountEdt.addTextChangedListener(new MyTextWatcher(mAmountEdt));
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    private void setSpinnerData() {
        // The adapter is installed inside the loop, so it is set only when accNumberList has at
        // least one entry. An empty list leaves the spinner without an adapter, and source_ac_no
        // stays null.
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(BankFundTransferNewActivity.this, R.layout.spinner_item_layout, accNumberList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSourceAcNoSpinner.setAdapter(arrayAdapter);
            mSourceAcNoSpinner.setSelected(true);
            mSourceAcNoSpinner.setSelection(0);
        }

        // A Spinner reports its initial selection through this callback after layout, which first
        // fills source_ac_no and access_code with position 0.
        mSourceAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes both parallel lists, keeping the account number and
                // its access code paired.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private boolean dataValidatedSender() {
        // Every check runs without returning early, so all invalid fields show their errors at
        // once.
        boolean valid = true;
        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountTil.setError(getString(R.string.please_enter_amount));
            valid = false;
        } else {
            // Reached only with non-empty text. Text that is not a number, such as ".", is
            // marked invalid here.
            try {
                double temp = Double.parseDouble(mAmountEdt.getText().toString());
                // The range is inclusive: 100 and 100000 pass, while 99.99 or 100000.01 fail. This
                // check is separate from the service-charge slab match.
                if (temp < 100 || temp > 100000) {
                    mAmountTil.setError("Invalid amount");
                    valid = false;
                }
            } catch (NumberFormatException e) {
                mAmountTil.setError("Invalid amount");
                valid = false;
            }
        }
        // Only emptiness is checked; the prefilled name and contact count as valid unless cleared.
        if (TextUtils.isEmpty(mSenderFullName.getText().toString())) {
            mSenderFullName.setError(getString(R.string.enter_ac_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(mSenderContactNo.getText().toString())) {
            mSenderContactNo.setError(getString(R.string.enter_contact_no));
            valid = false;
        }
        return valid;
    }

    // Capitalizes the first letter of every word and lower-cases the rest
    private String capitalize(final String line) {
        // Only ASCII letters match, so digits and punctuation are copied through unchanged, for
        // example "ab-cd 12" becomes "Ab-Cd 12". A null line throws when the matcher is created.
        StringBuffer res = new StringBuffer();
        Pattern stringPattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = stringPattern.matcher(line);

        // Replacements contain only letters, so appendReplacement's special handling of $ and
        // backslash never comes into play.
        while (matcher.find())
            matcher.appendReplacement(res, matcher.group(1).toUpperCase()
                    + matcher.group(2).toLowerCase());

        return matcher.appendTail(res).toString();
    }

    /**
     * Loads the user's accounts for the source spinner; mode_option is sent as "1" alongside the
     * shared request fields.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            RegisterReturn userInfo = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            jsonObject.put("req_mobile", userInfo.getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().getDepositStatementAccounts("https://cooperative.example/mobilebanking/api/v2/fetchMyAccountList", encodedData).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();

                    // Each account appends one entry to both lists. The lists are not cleared
                    // first, so a repeated successful call would append duplicates.
                    for (DepositAccountListModel.Data data : response.body().getData()) {
                        accNumberList.add(data.getAccountNumber());
                        accessCodeList.add(data.getAccessCode());
                    }
                    // Called only after the lists are filled, because the adapter and the
                    // selection listener read them by position.
                    setSpinnerData();
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Checks only that each field is non-empty; the account number's spaces are stripped later, in
     * the confirm listener.
     */
    private boolean dataValidatedBeneficiary() {
        boolean valid = true;
        if (TextUtils.isEmpty(mBeneficiaryAccountNo.getText().toString())) {
            mBeneficiaryAccountNo.setError(getString(R.string.enter_beneficiary_ac_no));
            valid = false;
        }
        if (TextUtils.isEmpty(mBeneficiaryFullName.getText().toString())) {
            mBeneficiaryFullName.setError(getString(R.string.enter_ac_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())) {
            mRemarksEdt.setError(getString(R.string.enter_remarks));
            valid = false;
        }
        return valid;
    }


    @Override
    public void onBackPressed() {
        // Going back from step two keeps every entered value, because only card visibility and the
        // indicator change.
        if (screen_position == 2) {
            screen_position = 1;
            setIndicator(1);
            mBeneficiaryCv.setVisibility(View.GONE);
            mSenderCv.setVisibility(View.VISIBLE);

        } else if (screen_position == 3) {
            // Going back from step three hides both summary cards and shows the beneficiary card
            // again; step one falls through to a normal finish.
            screen_position = 2;
            setIndicator(2);
            mBeneficiaryCv.setVisibility(View.VISIBLE);
            mConfirmCv1.setVisibility(View.GONE);
            mConfirmCv2.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Saves the beneficiary for the transfer history. It reads the step-three TextViews filled by
     * setConfirmationData, plus bank_spinner_pos for later reselection.
     */
    private void storeTransaction() {
        int bankSpinnerPos = bank_spinner_pos;
        String bankName = mBankNameTv.getText().toString();
        String receiverName = toNameTv.getText().toString();
        // Spaces are removed again before saving, so the stored number matches what was sent.
        String receiverAccountNumber = toAcNo.getText().toString().replaceAll(" ", "");

        BankTransferParameters BankTransferParameters = new BankTransferParameters(bankName, receiverName, receiverAccountNumber, bankSpinnerPos);
        Log.d("bankTransferParameters", new Gson().toJson(BankTransferParameters));
        // Nothing is stored when the name or account number is empty; a toast is shown instead.
        if (receiverName.isEmpty() || receiverAccountNumber.isEmpty()) {
            new CustomToastNew(BankFundTransferNewActivity.this).showErrorToast("Please fill all fields");
        } else {
            db.insertbanktransfertransaction(BankTransferParameters);
        }
    }

    /**
     * Refills step two's bank and beneficiary fields from a stored record.
     */
    public void setTransactionData(BankTransferParameters bankTransferParameters) {
        int bankSpinner = bankTransferParameters.getBankSpinnerPos();
        mDestinationBankSpinner.setSelected(true);
        // The saved position is reused as-is, so it picks the same bank only if the bank list
        // comes back in the same order as when the record was saved.
        mDestinationBankSpinner.setSelection(bankSpinner);

        EditText receiverName = findViewById(R.id.beneficiary_full_name);
        EditText receiverAccountNo = findViewById(R.id.beneficiary_account_no);

        receiverName.setText(bankTransferParameters.getReceiverName());
        receiverAccountNo.setText(bankTransferParameters.getReceiverAccountNumber());

        // The sheet field is only assigned when the history view is clicked, so this dismiss
        // expects that sheet to have been opened.
        bankTransferBottomSheetDialogFragment.dismiss();
    }
}
