/*
 * Loan repayment screen. On creation it requests the user's source deposit accounts and the list
 * of due loan accounts at the same time, and fills a spinner and a checkable RecyclerView from
 * them. Choosing a source account fetches its balance into goodBalance. The adapter's callbacks
 * push the selected accounts and their total into accounts and selectedAcTotalAmount and prefill
 * the amount field. The pay button checks the amount against both figures, asks for confirmation,
 * then opens a PIN dialog whose callback sends the payment. Each request puts a JSONObject into a
 * JWT, encodes it three times in base64 and posts it through RestClient.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDataItem;
import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDueListResponse;
import com.mitavel.mdabali.Activities.LoanPayment.model.LoanDueAccount;
import com.mitavel.mdabali.Activities.LoanPayment.model.LoanPaymentResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements the PIN dialog callback, through which onPinEntered receives the entered PIN and
 * starts payLoan.
 */
public class LoanPaymentActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {

    @BindView(R.id.loan_payment_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.source_deposit_ac_spinner)
    AppCompatSpinner mSourceDepositAcSpinner;
    @BindView(R.id.good_balance_tv)
    TextView mGoodBalanceTv;
    @BindView(R.id.totalAmountTV)
    TextView totalAmountTV;
    @BindView(R.id.selectedTotalAmountTV)
    TextView selectedTotalAmountTV;
    @BindView(R.id.loan_payment_rv)
    RecyclerView mLoanPaymentRv;
    @BindView(R.id.paid_amt_editText)
    EditText mPaidAmtEdt;
    @BindView(R.id.pay_loan_btn)
    Button mPayBtn;
    @BindView(R.id.selectAllCheckBox)
    CheckBox selectAllCheckBox;
    @BindView(R.id.emptyLayoutLoanpayment)
    View emptyLayoutLoanpayment;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Not bound by ButterKnife; onCreate looks it up inside emptyLayoutLoanpayment.
     */
    TextView emptyLayoutDescription;


    TransparentProgressDialog mProgressDialog;
    /**
     * source_ac_no and access_code are set together from one spinner position. getGoodBalance
     * sends access_code, while payLoan reads the source account from the spinner itself.
     */
    String imei, source_ac_no, access_code;
    /**
     * accNumberList and accessCodeList are parallel: index i of each comes from the same account
     * item, so one spinner position selects both. The account-list response appends to them
     * without clearing.
     */
    ArrayList<String> accNumberList = new ArrayList<String>();
    ArrayList<String> accessCodeList = new ArrayList<String>();
    LoanPaymentAdapter loanPaymentAdapter;
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Signed balance from the last successful balance response. While it is null, the pay button
     * shows a network error toast instead of paying.
     */
    Float goodBalance;
    String paid_amount;
    /**
     * Replaced as a whole by the adapter's setSelectedItems callback and passed to the slip
     * screen.
     */
    ArrayList<LoanDepositDataItem> selectedItems = new ArrayList<>();
    /**
     * Due accounts the adapter last reported as selected, replaced by getSelectedTOtalAmount. It
     * must be non-empty before the pay button goes on, and payLoan drops repeated accounts before
     * sending.
     */
    ArrayList<LoanDueAccount> accounts = new ArrayList<>();
    Boolean checked = false;
    /**
     * Total due of the selected accounts, used as the upper limit for the entered amount; zero
     * until the adapter reports a selection.
     */
    Double selectedAcTotalAmount = 0D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_payment);
        ButterKnife.bind(this);

        accounts.clear();

        emptyLayoutLoanpayment.setBackgroundColor(getResources().getColor(R.color.new_bg));

        emptyLayoutDescription = emptyLayoutLoanpayment.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.no_due_account));


        mBackBtn.setOnClickListener(view -> onBackPressed());
        // imei is filled from TelephonyInfo's getImsiSIM1 and is sent under the IMEI key in every
        // request.
        imei = TelephonyInfo.getInstance(LoanPaymentActivity.this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(LoanPaymentActivity.this);

        // Both requests run at once and share mProgressDialog, so whichever answers first
        // dismisses it.
        fetchSourceAccountList();
        fetchLoanDepositDueList();

        // Select-all toggle. Before the due list has loaded there is no adapter, so a tap is
        // undone by unchecking the box. That nested setChecked(false) re-enters this listener with
        // b false and simply returns again at the null check.
        checkedChangeListener = (compoundButton, b) -> {
            if (loanPaymentAdapter == null) {
                compoundButton.setChecked(false);
                return;
            }
            if (b) {
                checked = true;
                loanPaymentAdapter.selectAll();
            } else {
                checked = false;
                loanPaymentAdapter.unselectall();
            }
        };
        selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        // Checks run in order and the first that fails shows its toast: no selected account, empty
        // amount once commas are removed, no balance yet, amount above goodBalance, amount above
        // selectedAcTotalAmount. With a balance of 5000, a selected total of 1200.50 and input
        // 1,500.00, the text becomes 1500.00; it passes the balance test and fails the
        // selected-total test.
        mPayBtn.setOnClickListener(view -> {
            if (accounts.size() > 0) {
                // Commas are stripped because formatDecimal prefills this field with grouping
                // commas.
                if (mPaidAmtEdt.getText().toString().replace(",", "").trim().isEmpty()) {
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Please fill all fields");
                } else if (goodBalance == null) {
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                } else if (goodBalance < Float.parseFloat(mPaidAmtEdt.getText().toString().replace(",", ""))) {
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast(getString(R.string.paid_amt_greater_than_good_balance));
                } else if (Float.parseFloat(mPaidAmtEdt.getText().toString().replace(",", "")) > selectedAcTotalAmount.floatValue()) {
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast(getString(R.string.paid_amt_greater_than_selected_total));
                } else {
                    // The confirmation dialog is shown only when every check passes. The amount is
                    // not captured here; payLoan reads the field again after the PIN arrives.
                    final Dialog mDialog = new Dialog(LoanPaymentActivity.this);
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mDialog.setContentView(R.layout.chat_confirmation_dialog);
                    mDialog.setCancelable(false);
                    Window window1 = mDialog.getWindow();
                    window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window1.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

                    TextView textView = mDialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
                    MaterialButton cancelBtn = mDialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
                    MaterialButton proceedBtn = mDialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);

                    textView.setText(R.string.proceed_confirmation_text);

                    cancelBtn.setOnClickListener(view1 -> {
                        mDialog.dismiss();
                    });
                    proceedBtn.setOnClickListener(view2 -> {
                        showPinDialog();
                        mDialog.dismiss();
                    });
                    mDialog.show();
                }
            } else {
                new CustomToastNew(LoanPaymentActivity.this).showErrorToast(getString(R.string.select_loan_account));
            }
        });
    }

    private void showPinDialog() {
        // A new fragment is created on each call and shown under the tag loan_payment, with this
        // activity passed in as its callback.
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(LoanPaymentActivity.this);
        pinOnlyFragment.show(getSupportFragmentManager(), "loan_payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN only shows a toast; any non-empty PIN goes straight to payLoan with no
        // length or format check here.
        if (pin.length() < 1) {
            new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Please fill all fields");
        } else {
            payLoan(pin);
        }
    }

    private void payLoan(String pin) {
        // The field text without its grouping commas is kept for the slip screen, which parses it.
        // The numeric value sent to the server is parsed separately below.
        paid_amount = mPaidAmtEdt.getText().toString().replace(",", "");
        // Keeps the first occurrence of each account and preserves order: for A1, A2, A1 the
        // result is A1, A2. Each account is compared against every kept one, so the work grows
        // with the square of the list size.
        List<LoanDueAccount> noRepeat = new ArrayList<>();
        for (LoanDueAccount event : accounts) {
            boolean isFound = false;
            // skip accounts already present in noRepeat (same account number or equal object)
            for (LoanDueAccount e : noRepeat) {
                if (e.getAccountNumber().equals(event.getAccountNumber()) || (e.equals(event))) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) noRepeat.add(event);
        }

        Log.d("noRepeat", new Gson().toJson(noRepeat));
        // The deduplicated list is serialized with Gson and base64 encoded, and any newlines in
        // that text are removed when it goes into the request.
        String accBase64 = AppFunction.base64Encode(new Gson().toJson(noRepeat));
        Log.d("accBase64", accBase64);
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // req_mobile comes from the stored user-info JSON in GlobalState, which every request
            // parses into RegisterReturn again.
            mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mainObject.put("IMEI", imei);
            mainObject.put("pin", pin);
            // The account comes from the spinner's current item, not from the source_ac_no field.
            mainObject.put("source_ac_no", mSourceDepositAcSpinner.getSelectedItem().toString());
            // Sent as a Double, while the pay button's checks parsed the same text as a Float.
            mainObject.put("payment_amount", Double.valueOf(mPaidAmtEdt.getText().toString().replace(",", "")));
            mainObject.put("due_accounts", accBase64.replaceAll("\n", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is a JWT of mainObject, base64 encoded three times.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);

        RestClient.getClient().payLoan("https://coopbank.example/mobilebanking/v2/api/ay123opbWFrZUxvYW5QYXltZW50", encodedData).enqueue(new Callback<LoanPaymentResponse>() {
            @Override
            public void onResponse(Response<LoanPaymentResponse> response) {
                Log.d("LoanPaymentResponse", new Gson().toJson(response.body()));
                // A missing body, as Retrofit gives for a non-success HTTP status, is reported as
                // a network issue.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // A statusCode of 0 with status success opens the success dialog; a statusCode of
                // 0 with any other status shows nothing; a nonzero statusCode shows the server
                // message. The progress dialog is dismissed on every path.
                if (response.body().getStatusCode() == 0) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showSuccessDialog(response.body());
                    }
                } else {
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Fetches the balance of the account whose access_code the spinner last set; access_code is
     * the only key that differs from the other requests.
     */
    private void getGoodBalance() {
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mainObject.put("IMEI", imei);
            mainObject.put("access_code", access_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);

        RestClient.getClient().getGoodBalance("https://coopbank.example/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=", encodedData).enqueue(new Callback<GoodBalanceResponse>() {
            @Override
            public void onResponse(Response<GoodBalanceResponse> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // The status is compared case-sensitively here, unlike the equalsIgnoreCase check
                // in payLoan.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("goodBalanceResponse", new Gson().toJson(response.body()));
                    // The label shows the absolute value, while goodBalance keeps the sign. For a
                    // balance string of -250.5 the label reads 250.50 and goodBalance is -250.5,
                    // which is below any positive amount entered.
                    mGoodBalanceTv.setText(getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(response.body().getBalance()))));
                    goodBalance = Float.parseFloat(response.body().getBalance());
                } else {
                    // On a non-success status goodBalance keeps whatever value it had before.
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its view-slip, skip or close
     * controls.
     */
    private void showSuccessDialog(LoanPaymentResponse response) {
        final Dialog mDialog = new Dialog(LoanPaymentActivity.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.loan_payment_success_dialog);
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        ImageView closeBtn = mDialog.findViewById(R.id.loan_payment_success_dialog_close_btn);
        TextView skip = mDialog.findViewById(R.id.loan_payment_success_dialog_skip);
        TextView viewSlip = mDialog.findViewById(R.id.loan_payment_success_dialog_view_slip);
        TextView text = mDialog.findViewById(R.id.loan_payment_success_dialog_text);

        viewSlip.setOnClickListener(view -> {
            // The slip screen receives the amount without commas, the spinner's current account, the
            // rebate and voucher from the response, and the items last reported as selected by the
            // adapter.
            startActivity(new Intent(LoanPaymentActivity.this, LoanPaymentSlipActivity.class).putExtra("payment_amount", paid_amount).putExtra("source_ac_no", mSourceDepositAcSpinner.getSelectedItem().toString()).putExtra("rebate_amount", String.valueOf(response.getData().getRebateAmount())).putExtra("voucher_no", response.getData().getVchNo()).putExtra("slipData", selectedItems));
            // The activity is finished right after the slip screen is started, so it leaves the
            // back stack.
            finish();
        });

        // The rebate sentence is appended only for a positive rebate. A rebate of 25 shows the
        // server message, the rebate text, the currency string and 25.
        if (response.getData().getRebateAmount() > 0) {
            text.setText(response.getMessage() + getString(R.string.your_rebate_amount_is) + " " + getString(R.string.rs) + " " + response.getData().getRebateAmount());
        } else {
            text.setText(response.getMessage());
        }

        // Skip and close both finish this activity and start it again with the same intent, so
        // every list, balance and selection is fetched anew.
        skip.setOnClickListener(view -> {
            mDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        closeBtn.setOnClickListener(view -> {
            mDialog.dismiss();
            finish();
            startActivity(getIntent());
        });
        mDialog.show();
    }

    private void setSpinnerData() {
        // The loop builds and sets an identical adapter once per account and selects position 0
        // each time. With an empty list no adapter is set, though the listener below is still
        // attached.
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter<String> dataAdapterCurrency = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, accNumberList);
            dataAdapterCurrency.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSourceDepositAcSpinner.setAdapter(dataAdapterCurrency);
            mSourceDepositAcSpinner.setSelected(true);
            mSourceDepositAcSpinner.setSelection(0);
        }

        mSourceDepositAcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Both parallel fields are updated from the same position before the balance
                // fetch, because getGoodBalance reads access_code.
                source_ac_no = accNumberList.get(pos);
                access_code = accessCodeList.get(pos);
                getGoodBalance();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the user's deposit accounts with mode_option 1 and fills the parallel lists, then
     * builds the spinner from them.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mainObject.put("IMEI", imei);
            mainObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);

        RestClient.getClient().getDepositStatementAccounts("https://coopbank.example/mobilebanking/api/v2/fetchMyAccountList", encodedData).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // Each item adds its number and access code at the same index of the two
                    // lists.
                    for (DepositAccountListModel.Data accountList : response.body().getData()) {
                        accNumberList.add(accountList.getAccountNumber());
                        accessCodeList.add(accountList.getAccessCode());
                    }
                    setSpinnerData();
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Loads the due loan accounts with option_id 0. A failure, a missing body, a non-success
     * status or an empty list all hide the form and show the empty-state layout; only the empty
     * list does this without a toast.
     */
    private void fetchLoanDepositDueList() {
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mainObject.put("IMEI", imei);
            mainObject.put("option_id", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);

        RestClient.getClient().getLoanDepositDueList("https://coopbank.example/mobilebanking/v2/api/ay123opZmV0Y2hMb2FuRGVwb3NpdER1ZUxpc3Q=", encodedData).enqueue(new Callback<LoanDepositDueListResponse>() {
            @Override
            public void onResponse(Response<LoanDepositDueListResponse> response) {
                if (response.body() == null) {
                    scrollView.setVisibility(View.GONE);
                    emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() == 0) {
                        scrollView.setVisibility(View.GONE);
                        emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                        mProgressDialog.dismiss();
                    } else {
                        mProgressDialog.dismiss();
                        scrollView.setVisibility(View.VISIBLE);
                        emptyLayoutLoanpayment.setVisibility(View.GONE);
                        Log.d("loanDepositList", new Gson().toJson(response.body()));
                        mLoanPaymentRv.setLayoutManager(new LinearLayoutManager(LoanPaymentActivity.this, LinearLayoutManager.VERTICAL, false));
                        // The adapter holds the selection and reports it back through these
                        // callbacks, which are the only places that set selectedItems, accounts
                        // and selectedAcTotalAmount after creation.
                        loanPaymentAdapter = new LoanPaymentAdapter(LoanPaymentActivity.this, response.body().getData(), new LoanPaymentAdapter.LoanPaymentInterface() {
                            @Override
                            public void setSelectedItems(ArrayList<LoanDepositDataItem> slipData) {
                                selectedItems = slipData;
                            }

                            @Override
                            public void changeCheckbox(boolean isChecked) {
                                // The listener is detached while the box is set, so mirroring the
                                // adapter's state does not call selectAll or unselectall back into
                                // the adapter; it is reattached afterwards.
                                selectAllCheckBox.setOnCheckedChangeListener(null);
                                checked = isChecked;
                                selectAllCheckBox.setChecked(isChecked);
                                selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
                            }

                            @Override
                            public void getTotalAmount(Double totalAmount) {
                                // Shows the total due of all listed accounts; a null total leaves
                                // the label as it was.
                                if (totalAmount != null) {
                                    totalAmountTV.setText(formatDecimal(Math.abs(totalAmount)));
                                }
                            }

                            @Override
                            public void getSelectedTOtalAmount(Double selectedTotalAmount, ArrayList<LoanDueAccount> loanDueAccountsList) {
                                // A null total changes nothing, not even accounts. Otherwise the
                                // total becomes the payment limit and the amount field is
                                // prefilled. For 1234.5 both the label and the field show
                                // 1,234.50; for zero the label shows 0.00 and the field shows a
                                // plain 0.
                                if (selectedTotalAmount != null) {
                                    if (selectedTotalAmount != 0) {
                                        selectedAcTotalAmount = selectedTotalAmount;
                                        selectedTotalAmountTV.setText(formatDecimal(Math.abs(selectedTotalAmount)));
                                        mPaidAmtEdt.setText(formatDecimal(Math.abs(selectedTotalAmount)));
                                    } else {
                                        selectedAcTotalAmount = selectedTotalAmount;
                                        selectedTotalAmountTV.setText(formatDecimal(Math.abs(selectedTotalAmount)));
                                        mPaidAmtEdt.setText("0");
                                    }
                                    // The reported list replaces accounts instead of being merged
                                    // into it.
                                    accounts = loanDueAccountsList;
                                }
                            }
                        });
                        mLoanPaymentRv.setAdapter(loanPaymentAdapter);
                    }
                } else {
                    scrollView.setVisibility(View.GONE);
                    emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                    mProgressDialog.dismiss();
                    new CustomToastNew(LoanPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                scrollView.setVisibility(View.GONE);
                emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoanPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Uses US symbols, so the output has a dot decimal and comma grouping, which the pay checks
     * strip before parsing. DecimalFormat applies only the last grouping interval in the pattern,
     * here three digits: 1234567.5 gives 1,234,567.50 and 0 gives 0.00.
     */
    public String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return formatter.format(number);
    }
}
