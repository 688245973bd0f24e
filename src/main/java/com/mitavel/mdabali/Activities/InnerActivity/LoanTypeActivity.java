/*
 * Presents a loan menu whose taps each become a chain of asynchronous server calls ending in a
 * detail screen. Four entries first fetch the user's loan accounts, show them as a pick list,
 * store the chosen number in selectedAccountNum, then ask for a PIN and route by service code
 * through checkServiceType to the matching request. The product-list entry skips the account step
 * and asks for the PIN directly, so its ac_no is whatever account was last picked, or null. Every
 * request builds a parameter map, Base64-encodes its toString form and wraps it between fixed
 * markers before posting it. The shared progress dialog is shown at the start of each request and
 * dismissed on every callback path.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Loan.LoanInformation.LoanInformationActivity;
import com.mitavel.mdabali.Activities.Loan.LoanSchedule.LoanScheduleActivity;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.LoanStatementActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn;
import com.mitavel.mdabali.Pojo.Receive.LoanProductList;
import com.mitavel.mdabali.Pojo.Receive.LoanScheduleInformation;
import com.mitavel.mdabali.Pojo.Receive.LoanTotalRepayment;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

/**
 * Menu screen for loan services; it keeps the chosen account and the last fetched results in
 * fields so that the dialogs and the network callbacks, which run later on the main thread, can
 * reach them.
 */
public class LoanTypeActivity extends BaseActivity {
    /**
     * Assigned by LoanTypeActivity_ViewBinding when ButterKnife.bind runs in onCreate; it is null
     * before that call.
     */
    @BindView(R.id.materialToolbar)
    MaterialToolbar mToolbar;
    LinearLayout mloanInfo, mLoanSchedule, mLoanProductList, mLoanRepayment, mLoanStatemnetInfo;
    /**
     * Logged-in user parsed in onCreate from the JSON kept in GlobalState; its mobile number goes
     * into every request, so it must be set before any click handler fires.
     */
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    View view;
    String pin;
    LoanAccountDetails.data loanAccountDetails;
    LoanScheduleInformation.data loanScheduleInfo;
    LoanTotalRepayment.data loanTotalRepayment ;
    /**
     * Accounts from the last successful laclist response; each successful fetch replaces the whole
     * list.
     */
    ArrayList<LoanAccountReturn.data> loanAccountReturn = new ArrayList<>();
    ArrayList<LoanProductList.data> loanProductList = new ArrayList<>();
    /**
     * Language code read from preferences in onCreate; "ne" makes the detail, schedule and
     * repayment requests send lang "Nep", and any other value sends "Eng".
     */
    String selectedLanguage = "en";
    /**
     * The PIN dialog created most recently; both PIN dialog builders reassign it, and
     * openSuccessDialog dismisses whichever one it holds.
     */
    AlertDialog alertDialog;
    TelephonyInfo telephonyInfo;
    /**
     * Sent as the imei parameter; it comes from TelephonyInfo.getImsiSIM1 and stays null until
     * READ_PHONE_STATE is granted, in which case the encoded map carries imei=null.
     */
    String imei;
    /**
     * Account number picked in the account list dialog; the PIN dialog and every per-account
     * request read it afterwards as ac_no.
     */
    String selectedAccountNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_type);
        // Binding must come before setSupportActionBar, because mToolbar is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Gson gson = new Gson();
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // With the permission already held the identifier is read at once; otherwise request code
        // 1788 is raised and onRequestPermissionsResult reads it once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    1788);
        }
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        mloanInfo = findViewById(R.id.activity_loan_type_linearLayout_loan_info);
        mLoanSchedule = findViewById(R.id.activity_loan_type_linearLayout_loan_schedule);
        mLoanProductList = findViewById(R.id.activity_loan_type_linearLayout_loan_product_list);
        mLoanStatemnetInfo = findViewById(R.id.activity_loan_type_loan_statement);
        mLoanRepayment = findViewById(R.id.activity_loan_type_linearLayout_loan_repayment);
        mProgressDialog = new TransparentProgressDialog(this);

        // Each account-based entry passes its service code to the account fetch, which carries it
        // through the account picker and the PIN dialog on to checkServiceType.
        mloanInfo.setOnClickListener(view -> {
            callRetrofitForLoanEnquiryAccountList("linfo");
        });
        mLoanSchedule.setOnClickListener(view -> {
            callRetrofitForLoanEnquiryAccountList("lschd");
        });
        // The product list needs no account choice, so this entry goes straight to its own PIN
        // dialog.
        mLoanProductList.setOnClickListener(view -> {
            openPinAlertDialogProductList();
        });
        mLoanStatemnetInfo.setOnClickListener(view -> {
            callRetrofitForLoanEnquiryAccountList("lstatement");
        });
        mLoanRepayment.setOnClickListener(view -> {
            callRetrofitForLoanEnquiryAccountList("trepayinfo");
        });
    }

    /**
     * Shows a non-cancelable PIN dialog for the product list; an empty entry only shows a toast
     * and leaves the dialog open, while a filled one closes it and requests the list with service
     * code lprodlist.
     */
    private void openPinAlertDialogProductList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        builder.setView(view);
        builder.setCancelable(false);
        EditText editText = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button okayBtn = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancelBtn = view.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = builder.create();

        okayBtn.setOnClickListener(v -> {
            if (editText.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
                callRetrofitForLoanProductList("lprodlist", editText.getText().toString());
            }
        });
        cancelBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Routes a confirmed PIN to the request for the chosen service: linfo, lschd and trepayinfo
     * start network calls, lstatement opens the statement screen directly with the PIN, the
     * account and the full account list as extras, and any other code falls through to the product
     * list request. The first three codes are compared case-sensitively, while lstatement ignores
     * case.
     */
    private void checkServiceType(String service, String pin, ArrayList<LoanAccountReturn.data> loanAccountReturn1) {
        Log.d("list_loan_accounts", new Gson().toJson(loanAccountReturn1));
        if (service.equals("linfo")) {
            callRetrofitForLoanDetails(service, pin);
        } else if (service.equals("lschd")) {
            callRetrofitForLoanSchedule(service, pin);
        } else if (service.equals("trepayinfo")) {
            callRetrofitForLoanRePayment(service,pin);
        } else if (service.equalsIgnoreCase("lstatement")) {
            startActivity(new Intent(this, LoanStatementActivity.class)
                    .putExtra("service", "lstatement")
                    .putExtra("pin", pin)
                    .putExtra("selected_account", selectedAccountNum)
                    .putExtra("loan_account_list", loanAccountReturn1)
            );
        } else {
            callRetrofitForLoanProductList(service, pin);
        }
    }

    /**
     * Posts the product list request and, on status "true", opens LoanDetailActivity with the
     * returned list and the value lprodlist. The language is always sent as Eng here, whatever
     * language is selected.
     */
    public void callRetrofitForLoanProductList(String service, String pin) {
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", registerReturn.getMobile());
        params.put("imei", imei);
        params.put("lang", "Eng");
        params.put("pin", pin);
        params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        params.put("service", service);
        params.put("ac_no", selectedAccountNum);
        // The map is encoded through its toString form, so the server receives text such as
        // {lang=Eng, pin=1234, ...} in HashMap iteration order rather than JSON.
        String encoded = base64Encode(params.toString());
        // Every request in this class wraps its encoded text between this same leading and
        // trailing marker pair.
        String data = "aaa35zzz@#*({" + encoded + "||})%";
        RestClient.getClient().getLoanProductList(data)
                .enqueue(new Callback<LoanProductList>() {
                    @Override
                    public void onResponse(Response<LoanProductList> response) {
                        // A missing body, which Retrofit gives for a non-success HTTP response,
                        // only closes the spinner and shows no message.
                        if (response.body() != null) {
                            Log.d("Check=>",new Gson().toJson(response.body()));
                            Log.d("Check==>",new Gson().toJson(response));
                            // Status arrives as a string, and only the exact text "true" counts as
                            // success; any other value shows the server's message.
                            if (response.body().getStatus().equals("true")) {
                                loanProductList = response.body().getData();
                                Intent intent = new Intent(getApplicationContext(), LoanDetailActivity.class);
                                intent.putExtra("value", "lprodlist");
                                intent.putExtra("ProductListtype", loanProductList);
                                startActivity(intent);
                                mProgressDialog.dismiss();
                            } else {
                                Toast.makeText(LoanTypeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                mProgressDialog.dismiss();
                            }
                        } else {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(LoanTypeActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Fetches the total repayment figures for the selected account and opens LoanDetailActivity
     * with them under type, with the value trepayinfo.
     */
    public void callRetrofitForLoanRePayment(String service,String pin) {
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", registerReturn.getMobile());
        params.put("imei", imei);
        params.put("lang",  selectedLanguage.equals("ne") ? "Nep" : "Eng");
        params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        params.put("ac_no", selectedAccountNum);
        params.put("pin", pin);
        params.put("service",service);
        String encoded = base64Encode(params.toString());
        String data = "aaa35zzz@#*({" + encoded + "||})%";
        RestClient.getClient().getLoanTotalRepayment(data)
                .enqueue(new Callback<LoanTotalRepayment>() {
                    @Override
                    public void onResponse(Response<LoanTotalRepayment> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("true")) {
                                if (selectedLanguage.equals("ne")) {
                                    try {
                                        loanTotalRepayment = response.body().getData();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        loanTotalRepayment = response.body().getData();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                                // Only a non-null result opens the detail screen; otherwise the
                                // spinner is simply closed with no message.
                                if (loanTotalRepayment != null) {
                                    Intent intent = new Intent(LoanTypeActivity.this, LoanDetailActivity.class);
                                    intent.putExtra("type", loanTotalRepayment);
                                    intent.putExtra("value", "trepayinfo");
                                    startActivity(intent);

                                }
                                mProgressDialog.dismiss();
                            } else {
                                Toast.makeText(LoanTypeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                mProgressDialog.dismiss();
                            }
                        } else {
                            Toast.makeText(LoanTypeActivity.this, "totalrepayment", Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }
                        // This final dismiss runs after every branch above, so the spinner closes
                        // whichever path was taken.
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(LoanTypeActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                    }
                });

    }

    /**
     * Fetches the repayment schedule for the selected account and opens LoanScheduleActivity with
     * it under Scheduletype, with the value lschd.
     */
    public void callRetrofitForLoanSchedule(String service, String pin) {
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", registerReturn.getMobile());
        params.put("imei", imei);
        params.put("lang", selectedLanguage.equals("ne") ? "Nep" : "Eng");
        params.put("pin", pin);
        params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        params.put("service", service);
        params.put("ac_no", selectedAccountNum);
        String encoded = base64Encode(params.toString());
        String data = "aaa35zzz@#*({" + encoded + "||})%";
        RestClient.getClient().getLoanScheduleInformation(data)
                .enqueue(new Callback<LoanScheduleInformation>() {
                    @Override
                    public void onResponse(Response<LoanScheduleInformation> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("true")) {
                                Log.d("LoansScheduleData",new Gson().toJson(response.body().getData()));
                                if (selectedLanguage.equals("ne")) {
                                    try {
                                        loanScheduleInfo = response.body().getData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mProgressDialog.dismiss();
                                    }

                                } else {
                                    loanScheduleInfo = response.body().getData();
                                    mProgressDialog.dismiss();
                                }
                                // The schedule screen opens only when data was received; a null
                                // result just leaves the spinner closed by the branch above.
                                if (loanScheduleInfo != null) {
                                    Intent intent = new Intent(LoanTypeActivity.this, LoanScheduleActivity.class);
                                    intent.putExtra("Scheduletype", loanScheduleInfo);
                                    intent.putExtra("value", "lschd");
                                    startActivity(intent);
                                    mProgressDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(LoanTypeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                mProgressDialog.dismiss();
                            }
                        } else {
                            // A missing body is reported the same way as a transport failure.
                            Toast.makeText(LoanTypeActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }

                    }
                    @Override
                    public void onFailure(Throwable t) {
                        Toast.makeText(LoanTypeActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the user's loan accounts with service laclist and, on success, passes them with the
     * caller's service code to the account picker. Unlike the other requests, this one posts to an
     * endpoint path given as the first argument.
     */
    public void callRetrofitForLoanEnquiryAccountList(String type) {
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", registerReturn.getMobile());
        params.put("imei", imei);
        params.put("lang", "Eng");
        params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        params.put("service", "laclist");
        String encoded = base64Encode(params.toString());
        String data = "aaa35zzz@#*({" + encoded + "||})%";
        RestClient.getClient().getLoanAcccountList("https://cooperative.example/mobilebanking/v1/api/ay123opbG9hbkFjY291bnRMaXN0",data)
                .enqueue(new Callback<LoanAccountReturn>() {
                    @Override
                    public void onResponse(Response<LoanAccountReturn> response) {
                        Log.d("loanStatement", new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            Log.d("asdasd", new Gson().toJson(response.body().getData()));
                            // Success here is matched ignoring case, while the other requests need
                            // the exact text "true".
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                loanAccountReturn = response.body().getData();
                                // The spinner closes before the picker opens, because the next
                                // request waits for the user to choose an account and enter a PIN.
                                mProgressDialog.dismiss();
                                showAccessAcountNumAlerDialog(loanAccountReturn, type);
                            } else {
                                mProgressDialog.dismiss();
                                Toast.makeText(LoanTypeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Log.d("sadsasa", response.body().getMessage());
                            }
                        } else {
                            // A missing body is reported as having no active account.
                            Toast.makeText(LoanTypeActivity.this, "No Active Account", Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Toast.makeText(LoanTypeActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the details of the selected account and opens LoanInformationActivity with them
     * under detailtype, with the value details.
     */
    public void callRetrofitForLoanDetails(String service, String pin) {
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        //lang, mobile, service, imei, cooperativeID, ac_no
        params.put("mobile", registerReturn.getMobile());
        params.put("imei", imei);
        params.put("lang", selectedLanguage.equals("ne") ? "Nep" : "Eng");
        params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        params.put("ac_no", selectedAccountNum);
        params.put("pin", pin);
        params.put("service", service);
        String encoded = base64Encode(params.toString());
        String data = "aaa35zzz@#*({" + encoded + "||})%";
        RestClient.getClient().getLoanAccountDetails(data)
                .enqueue(new Callback<LoanAccountDetails>() {
                    @Override
                    public void onResponse(Response<LoanAccountDetails> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("true")) {
                                Log.d("loanDetails", new Gson().toJson(response.body()));
                                if (selectedLanguage.equals("ne")) {
                                    try {
                                        // Round-trips the data through JSON so that a new
                                        // LoanAccountDetails.data object, which the intent then
                                        // carries, is built from it.
                                        loanAccountDetails = new Gson().fromJson(new Gson().toJson(response.body().getData()), LoanAccountDetails.data.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mProgressDialog.dismiss();
                                    }

                                } else {
                                    loanAccountDetails = new Gson().fromJson(new Gson().toJson(response.body().getData()), LoanAccountDetails.data.class);
                                    mProgressDialog.dismiss();
                                }
                                if (loanAccountDetails != null) {
                                    Intent intent = new Intent(LoanTypeActivity.this, LoanInformationActivity.class);
                                    intent.putExtra("detailtype", loanAccountDetails);
                                    intent.putExtra("value", "details");
                                    startActivity(intent);
                                    mProgressDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(LoanTypeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                mProgressDialog.dismiss();
                            }
                        } else {
                            Toast.makeText(LoanTypeActivity.this, "test", Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }
                        // Final dismiss after every branch, so the spinner cannot stay up whatever
                        // the response.
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(LoanTypeActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                    }
                });

    }


    /**
     * <p>Encodes the UTF-8 bytes of a string as Base64; returns null if UTF-8 is unsupported.
     */
    public static String base64Encode(String toEncode) {
        String convertedString;
        try {
            // Base64.DEFAULT wraps the output every 76 characters and ends it with a newline, so a
            // longer parameter map reaches the server as multi-line text.
            convertedString = Base64.encodeToString(toEncode.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            convertedString = null;
        }
        return convertedString;
    }

    /**
     * Replaces the current PIN dialog with a plain message dialog whose Okay button only closes
     * it; alertDialog must already hold a dialog, since it is dismissed first.
     */
    public void openSuccessDialog(MessageAndStatus mMessage) {
        alertDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mMessage.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // This local dialog shadows the field, so the field keeps pointing at the dismissed PIN
        // dialog.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Lists the account numbers in a titled dialog, and picking one records it and opens the PIN
     * dialog for the same service. An empty list shows nothing at all and only closes the spinner.
     */
    public void showAccessAcountNumAlerDialog(ArrayList<LoanAccountReturn.data> loanAccountReturn, String service) {
        if (loanAccountReturn.size() > 0) {
            String[] accountArrayList = getAccountArrayList(loanAccountReturn);
            AlertDialog.Builder builder = new AlertDialog.Builder(LoanTypeActivity.this);
            builder.setTitle(getResources().getString(R.string.your_loan_account));
            builder.setItems(accountArrayList, (dialog, which) -> {
                // The tapped index selects the number at that position; for example, which = 1
                // picks the second account returned by the server.
                selectedAccountNum = accountArrayList[which];
                openPinAlertDialog(service, loanAccountReturn);
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            mProgressDialog.dismiss();
        }

    }

    /**
     * Builds an array parallel to the list, so picker index i always matches the account at
     * position i.
     */
    private String[] getAccountArrayList(ArrayList<LoanAccountReturn.data> loanAccountReturn) {

        String[] allAccountNumber = new String[loanAccountReturn.size()];
        for (int i = 0; i < loanAccountReturn.size(); i++) {
            allAccountNumber[i] = String.valueOf(loanAccountReturn.get(i).getAccountNumber());
        }
        return allAccountNumber;
    }

    /**
     * PIN dialog for the account-based services; a filled entry goes to checkServiceType with the
     * service code and account list passed in, while an empty one only shows a toast.
     */
    public void openPinAlertDialog(String service, ArrayList<LoanAccountReturn.data> loanAccountReturn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoanTypeActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        builder.setView(view);
        builder.setCancelable(false);
        EditText editText = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button okayBtn = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancelBtn = view.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = builder.create();

        okayBtn.setOnClickListener(v -> {
            if (editText.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
                checkServiceType(service, editText.getText().toString(), loanAccountReturn);
            }
        });
        cancelBtn.setOnClickListener(v -> {
            // Cancel also closes a spinner that is still showing, so backing out never leaves it
            // on screen.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    //THIS METHOD IS CALLED BY SYSTEM TO VERIFY THE PERMISSION RESPONSE

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 1788, the one raised in onCreate, is handled; a denial or an empty result
        // leaves imei null for later requests.
        if (requestCode == 1788) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                telephonyInfo = TelephonyInfo.getInstance(this);
                imei = telephonyInfo.getImsiSIM1();
            }
        }

    }
}
