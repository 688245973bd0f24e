/*
 * Shows the repayment schedule for one account chosen by the launching Intent, with totals of
 * instalment, principal and interest below the list. onCreate binds the views, reads the account
 * number and type, and picks one of two fetches: a type of "L" requests the loan schedule and any
 * other type requests the deposit schedule. Each fetch builds a JSON request, encodes it and sends
 * it asynchronously. Its callback either fills the RecyclerView with the matching adapter and
 * writes the totals, or shows an error toast. The progress dialog opened at the start of a fetch
 * is dismissed on every response and failure path.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse.DepositScheduleDataItem;
import com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse.DepositScheduleResponse;
import com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse.LoanScheduleItem;
import com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse.LoanScheduleResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class LoanScheduleNewActivity extends BaseActivity {
    @BindView(R.id.loan_schedule_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.loan_schedule_rv)
    RecyclerView mLoanScheduleRv;
    @BindView(R.id.installment_total)
    TextView mInstallmentTotal;
    @BindView(R.id.principle_total)
    TextView mPrincipleTotal;
    @BindView(R.id.interest_total)
    TextView mInterestTotal;
    /**
     * Set once in onCreate from the Intent extras and the telephony helper, then read by both
     * fetch methods.
     */
    String account_number, account_type, imei;
    TransparentProgressDialog progressDialog;
    String selectedLanguage;
    /**
     * Running sums that the response loops add onto. They start at zero when the activity is
     * created, so a single fetch gives the sum of that response's rows.
     */
    double installment_total;
    double principle_total = 0;
    double interest_total;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_schedule_new);
        ButterKnife.bind(this);
        // Created before any fetch so that both fetch methods can show and dismiss it.
        progressDialog = new TransparentProgressDialog(this);
        mBackBtn.setOnClickListener(view -> onBackPressed());
        // Only the loan request uses this value, to choose its request language.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        account_number = getIntent().getStringExtra("loan_ac_no");
        account_type = getIntent().getStringExtra("loan_deposit_ac_type");
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        // The type extra must be present, since equals is called on it. Only an exact,
        // case-sensitive "L" selects the loan path.
        if (account_type.equals("L")) {
            fetchLoanScheduleDetails();
        } else {
            fetchDepositScheduleDetails();
        }

    }

    private void fetchDepositScheduleDetails() {
        // Shown before the request is built; every branch of the callback below dismisses it.
        progressDialog.show();
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The stored user info is a JSON string, parsed into RegisterReturn only to read the
            // mobile number.
            requestJsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            requestJsonObject.put("IMEI", imei);
            requestJsonObject.put("account_no", account_number);
            // The deposit request always asks for "NP", whatever language is selected.
            requestJsonObject.put("language", "NP");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // request body is JWT-encoded, then Base64-encoded three times
        String encryptedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(requestJsonObject), 3);
        Call<DepositScheduleResponse> getDepositDetails = RestClient.getClient().fetchDepositSchedule("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hEZXBvc2l0U2NoZWR1bGVJbmZv", encryptedData);
        getDepositDetails.enqueue(new Callback<DepositScheduleResponse>() {
            @Override
            public void onResponse(Response<DepositScheduleResponse> response) {
                // Needs both a body and a status of exactly "success"; otherwise the else branch
                // reports the server message or a generic text.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    // A successful reply with an empty list is treated as an error, and its
                    // message is shown in a toast.
                    if (response.body().getData().size() > 0) {
                        progressDialog.dismiss();
                        LoanScheduleNewActivity.this.mLoanScheduleRv.setLayoutManager(new LinearLayoutManager(LoanScheduleNewActivity.this, LinearLayoutManager.VERTICAL, false));
                        DepositScheduleAdapter adapter = new DepositScheduleAdapter(LoanScheduleNewActivity.this, response.body().getData());
                        LoanScheduleNewActivity.this.mLoanScheduleRv.setAdapter(adapter);
                        // For deposits only instalment amounts are summed, and principal and
                        // interest are reset to zero on each pass, so they display as 0.00.
                        // Instalments of 1000, 1000 and 500.5 give a total of 2500.5, shown as
                        // 2,500.50.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            installment_total = installment_total + response.body().getData().get(i).getInstAmt();
                            principle_total = 0;
                            interest_total = 0;

                        }
                        // Totals are shown without their sign, in the same way the rows show their
                        // amounts.
                        mInstallmentTotal.setText(formatDecimal(Math.abs(installment_total)));
                        mPrincipleTotal.setText(formatDecimal(Math.abs(principle_total)));
                        mInterestTotal.setText(formatDecimal(Math.abs(interest_total)));
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(LoanScheduleNewActivity.this).showErrorToast(response.body().getMessage());
                    }

                } else {
                    progressDialog.dismiss();
                    // Checks for a null body so the toast still has text to show.
                    new CustomToastNew(LoanScheduleNewActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(LoanScheduleNewActivity.this).showErrorToast("Server/Network Issue");

            }
        });

    }

    private void fetchLoanScheduleDetails() {
        progressDialog.show();
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            requestJsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            requestJsonObject.put("IMEI", imei);
            requestJsonObject.put("account_no", account_number);
            // The language is "NP" when the saved choice is "ne" in any case and "EN" for anything
            // else. The saved value must not be null.
            requestJsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encryptedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(requestJsonObject), 3);
        Call<LoanScheduleResponse> getLoanDetails = RestClient.getClient().fetchLoanSchedule("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hMb2FuU2NoZWR1bGVJbmZv", encryptedData);
        getLoanDetails.enqueue(new Callback<LoanScheduleResponse>() {
            @Override
            public void onResponse(Response<LoanScheduleResponse> response) {
                if (response.body() != null && "success".equals(response.body().getStatus())) {

                    // Schedule rows sit one level deeper, inside the data object, whereas in the
                    // deposit reply the data is the list itself.
                    if (response.body().getData().getLoanSchedule().size() > 0) {
                        progressDialog.dismiss();
                        LoanScheduleNewActivity.this.mLoanScheduleRv.setLayoutManager(new LinearLayoutManager(LoanScheduleNewActivity.this, LinearLayoutManager.VERTICAL, false));
                        LoanScheduleAdapter adapter = new LoanScheduleAdapter(LoanScheduleNewActivity.this, response.body().getData().getLoanSchedule());
                        LoanScheduleNewActivity.this.mLoanScheduleRv.setAdapter(adapter);
                        // All three columns are summed. Rows (1200, 1000, 200) and (1150, 1000,
                        // 150) give totals of 2,350.00, 2,000.00 and 350.00.
                        for (int i = 0; i < response.body().getData().getLoanSchedule().size(); i++) {
                            installment_total = installment_total + response.body().getData().getLoanSchedule().get(i).getInstAmt();
                            principle_total = principle_total + response.body().getData().getLoanSchedule().get(i).getPrnAmt();
                            interest_total = interest_total + response.body().getData().getLoanSchedule().get(i).getIntAmt();

                        }
                        mInstallmentTotal.setText(formatDecimal(Math.abs(installment_total)));
                        mPrincipleTotal.setText(formatDecimal(Math.abs(principle_total)));
                        mInterestTotal.setText(formatDecimal(Math.abs(interest_total)));
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(LoanScheduleNewActivity.this).showErrorToast(response.body().getMessage());
                    }

                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(LoanScheduleNewActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(LoanScheduleNewActivity.this).showErrorToast("Server/Network Issue");

            }
        });

    }

    /**
     * Uses the same pattern as the adapters, with separators every three digits and two fixed
     * decimals, so 2500.5 shows as 2,500.50.
     */
    public String formatDecimal(double value) {
        DecimalFormat myDecimalFormatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return myDecimalFormatter.format(value);
    }

}
