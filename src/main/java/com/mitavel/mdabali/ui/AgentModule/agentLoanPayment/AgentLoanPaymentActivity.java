/*
 * Lets an agent pick due loan accounts, confirm with a PIN and show a QR code that carries the
 * selection. On create it requests the due list, and a successful non-empty reply builds a
 * LoanPaymentAdapter whose callbacks push totals, the selected items and the select-all state back
 * into this activity's fields and views. The generate button opens a PIN dialog; a non-empty PIN
 * is checked by the server, and only a success status leads to generateQr, which packs the
 * selected accounts and the shown total into a Base64 JSON payload drawn as a QR image. Each
 * request body is turned into a JWT and then Base64-encoded three times before it is sent.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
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
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDataItem;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDueListResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.model.LoanDueAccount;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class AgentLoanPaymentActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    /**
     * Parallel lists: index i in accNumberList and index i in accessCodeList come from the same
     * account record, and the spinner listener relies on that pairing.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    @BindView(R.id.loan_payment_rv)
    RecyclerView mLoanPaymentRv;
    @BindView(R.id.loan_payment_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.source_deposit_ac_spinner)
    AppCompatSpinner mSourceDepositAcSpinner;
    @BindView(R.id.qr_iv)
    ImageView imageQr;
    @BindView(R.id.qr_place_holder)
    ImageView imageQrPlaceholder;
    @BindView(R.id.generate_qr_btn)
    Button mGenerateQrBtn;
    @BindView(R.id.paid_amt_editText)
    EditText mPaidAmtEdt;
    @BindView(R.id.emptyLayoutLoanpayment)
    View emptyLayoutLoanpayment;
    /**
     * Not bound by ButterKnife; it is looked up inside the included empty layout in onCreate.
     */
    TextView emptyLayoutDescription;
    /**
     * Stays null until the due list comes back with at least one item, and the select-all listener
     * checks for that null.
     */
    LoanPaymentAdapter loanPaymentAdapter;
    TransparentProgressDialog mProgressDialog;
    String imei;
    /**
     * Parsed once in onCreate from the stored user info; generateQr takes the user name from here.
     */
    RegisterReturn registerReturn;
    String source_ac_no;
    @BindView(R.id.good_balance_tv)
    TextView mGoodBalanceTv;
    @BindView(R.id.totalAmountTV)
    TextView totalAmountTV;

    @BindView(R.id.selectedTotalAmountTV)
    TextView selectedTotalAmountTV;
    @BindView(R.id.selectAllCheckBox)
    CheckBox selectAllCheckBox;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    String paid_amount;

    AlertDialog alertDialog;

    /**
     * Kept as a field so changeCheckbox can detach it and then put the same listener back.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    Bitmap bitmap;

    Float goodBalance;
    String access_code;

    /**
     * Replaced by the list the adapter hands to setSelectedItems, not filled here; generateQr
     * serialises whatever it holds at the time of the call.
     */
    ArrayList<AgentLoanDepositDataItem> selectedItems = new ArrayList<>();
    /**
     * Reusable buffer that getbase64FromArray clears before each build, so repeated QR generation
     * does not pile up old entries.
     */
    ArrayList<LoanDueAccount> accounts = new ArrayList<>();

    Boolean checked = false;
    /**
     * Last total reported by the adapter; the QR payload reads the amount from
     * selectedTotalAmountTV instead.
     */
    Double selectedAcTotalAmount = 0.0;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_loan_payment);
        // Binding must come after setContentView and before any @BindView field is touched below.
        ButterKnife.bind(this);

        emptyLayoutLoanpayment.setBackgroundColor(getResources().getColor(R.color.new_bg));
        emptyLayoutDescription = emptyLayoutLoanpayment.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.no_due_account));
        mBackBtn.setOnClickListener(v -> onBackPressed());
        // This value is sent as IMEI in every request and as customer_imei in the QR payload.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(this);
        // The request runs asynchronously, so the select-all listener below is usually in place
        // before any reply arrives.
        fetchLoanDepositDueList();

        // If nothing is loaded yet, the box is forced back to unchecked. That setChecked(false)
        // calls this listener again with isChecked false, and the null check returns at once, so
        // it does not loop.
        checkedChangeListener = (compoundButton, isChecked) -> {
            if (loanPaymentAdapter == null) {
                compoundButton.setChecked(false);
                return;
            }
            if (isChecked) {
                checked = true;
                loanPaymentAdapter.selectAll();
            } else {
                checked = false;
                loanPaymentAdapter.unselectall();
            }
        };
        selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        //generate qr code
        mGenerateQrBtn.setOnClickListener(v -> showPinDialog());
    }

    /**
     * Builds the QR payload after a one second delay posted to the current thread's Looper, and
     * dismisses the progress dialog on both the success and the WriterException path.
     */
    private void generateQr() {
        for (int i = 0; i < selectedItems.size(); i++) {
            Log.d("SELECTEDTIEMS", selectedItems.get(i).getDueAmount() + "");
        }
        // Encoded before the delay, so the accounts reflect the selection at call time, while the
        // amount is read from the text view when the delayed task runs.
        String dueAccounts = getbase64FromArray(selectedItems);

        mProgressDialog.show();
        new Handler().postDelayed(() -> {
            JSONObject data = new JSONObject();
            try {
                data.put("qr_type", "loan");
                data.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                // The shown total is formatted with grouping commas, so they are removed, e.g.
                // "123,456.50" becomes "123456.50".
                data.put("amount", selectedTotalAmountTV.getText().toString().replace(",", ""));
                data.put("customer_imei", imei);
                data.put("due_accounts", dueAccounts);
                data.put("user_name", capitalize(registerReturn.getUsername()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("datas", new Gson().toJson(data));

            // The payload is plain JSON text Base64-encoded once, unlike the triple-encoded JWT
            // used for API requests.
            String encoded = AppFunction.base64Encode(data.toString());
            Log.d("encoded_data", encoded);
            // Any line breaks in the encoded text are removed so the QR holds one continuous
            // string; 500 is the bitmap size passed to QRGEncoder.
            QRGEncoder qrgEncoder = new QRGEncoder(encoded.replace("\n", ""), null, QRGContents.Type.TEXT, 500);
            try {
                bitmap = qrgEncoder.encodeAsBitmap();
                try {
                    imageQr.setImageBitmap(bitmap);
                    imageQr.setVisibility(View.VISIBLE);
                    imageQrPlaceholder.setVisibility(View.GONE);
                    imageQrPlaceholder.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.d("Error==>", e.toString());
                }
                mProgressDialog.dismiss();
            } catch (WriterException e) {
                mProgressDialog.dismiss();
                e.printStackTrace();
            }

        }, 1000);
    }

    /**
     * Passing this activity as the callback is how the dialog's result reaches onPinEntered.
     */
    private void showPinDialog() {
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getSupportFragmentManager(), "loan_payment");
    }


    @Override
    public void onPinEntered(String pin) {
        // Only an empty PIN is rejected locally; any other length goes to the server for checking.
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            callVerifyPinApi(pin);
        }
    }


    /**
     * Maps each selected item to a LoanDueAccount of account number and account type, writes the
     * list as a JSON array with Gson and Base64-encodes it. An empty selection gives the encoding
     * of "[]".
     */
    private String getbase64FromArray(List<AgentLoanDepositDataItem> userList) {
        accounts.clear();
        for (AgentLoanDepositDataItem item : userList) {
            accounts.add(new LoanDueAccount(item.getAccountNumber(), item.getAccType()));
        }
        String json = new Gson().toJson(accounts);
        Log.d("DUE_ACCOUNT", json);
        return BaseActivity.base64Encode(json);
    }

    /**
     * Shows accNumberList in the spinner with the first entry selected. If the list is empty no
     * adapter is set, but the selection listener is still attached.
     */
    private void setSpinnerData() {
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, accNumberList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSourceDepositAcSpinner.setAdapter(adapter);
            mSourceDepositAcSpinner.setSelected(true);
            mSourceDepositAcSpinner.setSelection(0);
        }
        mSourceDepositAcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same index i is used for both lists, which keeps the account number and its
                // access code matched.
                source_ac_no = accNumberList.get(i);
                access_code = accessCodeList.get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests the user's own account list and appends each account number and access code to the
     * parallel lists, then refreshes the spinner.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("IMEI", imei);
            postData.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is wrapped as a JWT and then Base64-encoded three times; the server has to undo
        // these steps in reverse order.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);

        String url = "https://coop-bank.example/mobilebanking/api/v2/fetchMyAccountList";
        Call<DepositAccountListModel> myAccountListCall = RestClient.getClient().getDepositStatementAccounts(url, encoded);
        myAccountListCall.enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // body() is null on a non-2xx response. This callback also appends without
                // clearing, so calling it twice duplicates spinner entries.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // The status check here is case-sensitive, while the PIN check uses
                // equalsIgnoreCase.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    for (DepositAccountListModel.Data pojo : response.body().getData()) {
                        accNumberList.add(pojo.getAccountNumber());
                        accessCodeList.add(pojo.getAccessCode());
                    }
                    setSpinnerData();
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Loads the loan accounts that are due. The empty layout replaces the scroll view when the
     * body is null, the status is not success, the data list is empty or the call fails; only a
     * successful non-empty reply shows the list.
     */
    private void fetchLoanDepositDueList() {
        mProgressDialog.show();
        JSONObject data = new JSONObject();
        try {
            data.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            data.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            data.put("IMEI", imei);
            data.put("option_id", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<AgentLoanDepositDueListResponse> loanDepositListCall;
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(data), 3);

        String url = "https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hMb2FuRGVwb3NpdER1ZUxpc3Q=";
        loanDepositListCall = RestClient.getClient().getLoanDepositDueListAgent(url, encoded);
        loanDepositListCall.enqueue(new Callback<AgentLoanDepositDueListResponse>() {
            @Override
            public void onResponse(Response<AgentLoanDepositDueListResponse> response) {
                Log.d("loanDepositList", new Gson().toJson(response.body()));
                if (response.body() == null) {
                    scrollView.setVisibility(View.GONE);
                    emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                    mProgressDialog.dismiss();
                    new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast("No response from Server");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        mProgressDialog.dismiss();
                        scrollView.setVisibility(View.VISIBLE);
                        emptyLayoutLoanpayment.setVisibility(View.GONE);
                        // The adapter talks to the activity only through these four callbacks,
                        // which write into this activity's fields and views.
                        LoanPaymentAdapter.LoanPaymentInterface loanPaymentInterface = new LoanPaymentAdapter.LoanPaymentInterface() {
                            @Override
                            public void getSelectedTOtalAmount(Double amount) {
                                // Negative totals are shown without their sign through Math.abs,
                                // e.g. -1500.0 shows as "1,500.00"; a zero total puts a plain "0"
                                // in the paid field instead of "0.00".
                                if (amount != null) {
                                    if (amount != 0.0) {
                                        selectedAcTotalAmount = amount;
                                        selectedTotalAmountTV.setText(formatDecimal(Math.abs(amount)));
                                        mPaidAmtEdt.setText(formatDecimal(Math.abs(amount)));
                                    } else {
                                        selectedAcTotalAmount = amount;
                                        selectedTotalAmountTV.setText(formatDecimal(Math.abs(amount)));
                                        mPaidAmtEdt.setText("0");
                                    }
                                }
                            }

                            @Override
                            public void getTotalAmount(Double amount) {
                                if (amount != null) {
                                    totalAmountTV.setText(formatDecimal(Math.abs(amount)));
                                }
                            }

                            @Override
                            public void setSelectedItems(ArrayList<AgentLoanDepositDataItem> items) {
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    Log.d("SELECTEDTIEMS", selectedItems.get(i).getDueAmount() + "");
                                }
                                // Keeps the adapter's own list object rather than a copy, so
                                // generateQr sees the list the adapter last passed in.
                                selectedItems = items;
                            }

                            @Override
                            public void changeCheckbox(boolean isSelectedAll) {
                                // Removing the listener first stops setChecked from calling
                                // selectAll or unselectall while the adapter is only reporting its
                                // state; it is restored straight afterwards.
                                selectAllCheckBox.setOnCheckedChangeListener(null);
                                checked = isSelectedAll;
                                selectAllCheckBox.setChecked(isSelectedAll);
                                selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
                            }
                        };

                        // A new adapter and layout manager are built on each successful load,
                        // replacing any earlier adapter.
                        loanPaymentAdapter = new LoanPaymentAdapter(AgentLoanPaymentActivity.this, response.body().getData(), loanPaymentInterface);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AgentLoanPaymentActivity.this, LinearLayoutManager.VERTICAL, false);
                        mLoanPaymentRv.setLayoutManager(linearLayoutManager);
                        mLoanPaymentRv.setAdapter(loanPaymentAdapter);
                    } else {
                        scrollView.setVisibility(View.GONE);
                        emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                        mProgressDialog.dismiss();
                    }
                } else {
                    scrollView.setVisibility(View.GONE);
                    emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                    mProgressDialog.dismiss();
                    new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                scrollView.setVisibility(View.GONE);
                emptyLayoutLoanpayment.setVisibility(View.VISIBLE);
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Sends the PIN for server checking. The progress dialog is dismissed as soon as a reply
     * arrives and shown again only on success, where generateQr later dismisses it.
     */
    private void callVerifyPinApi(String pin) {
        mProgressDialog.show();
        JSONObject postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("IMEI", imei);
            postData.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);

        String url = "https://coop-bank.example/mobilebanking/api/v2/validateAccountPin";
        Call<ValidatePinModel> validatePinModelCall =
                RestClient.getClient().validatePin(url, encoded);
        validatePinModelCall.enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                mProgressDialog.dismiss();
                final ValidatePinModel pinValidateModel = response.body();

                // A reply counts only if the HTTP call succeeded, a body was parsed and its status
                // is present; anything else shows the generic no-response message.
                if (response.isSuccess() && pinValidateModel != null && pinValidateModel.getStatus() != null) {
                    if (pinValidateModel.getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.show();
                        generateQr();
                    } else {
                        new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast(pinValidateModel.getMessage());
                    }
                } else {
                    new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast("No response from Server");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(AgentLoanPaymentActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();

            }
        });

    }

    /**
     * Locale.US fixes '.' as the decimal mark and ',' as the separator. DecimalFormat keeps a
     * single grouping size taken from the last group, three digits here, so 1234567.891 becomes
     * "1,234,567.89" (half-even rounding to two places).
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return formatter.format(amount);
    }


    /**
     * Each run of ASCII letters gets its first letter upper case and the rest lower case, and
     * other characters stay as they are: "jOHN doe-smith" becomes "John Doe-Smith" and "abc1def"
     * becomes "Abc1Def".
     */
    private String capitalize(String str) {
        StringBuffer fullName = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);
        while (matcher.find()) {
            matcher.appendReplacement(fullName, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(fullName).toString();
    }
}
