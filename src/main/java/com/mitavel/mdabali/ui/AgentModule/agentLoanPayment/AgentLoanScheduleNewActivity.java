/*
 * Shows the installment schedule of one account together with its column totals. onCreate reads
 * the account number and type from the intent; a type of "L" requests the loan schedule, and any
 * other type requests the deposit schedule. Each fetch puts the cooperative id, registered mobile,
 * SIM identifier, account number and language into a JSON object, turns it into a JWT,
 * Base64-encodes it and enqueues it through RestClient. On a success status with a non-empty list,
 * the callback sets a RecyclerView adapter and writes summed installment, principal and interest
 * into three TextViews. Every callback path dismisses the progress dialog that was shown before
 * the request.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse.AgentDepositScheduleResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse.AgentLoanScheduleResponse;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class AgentLoanScheduleNewActivity extends BaseActivity {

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
     * Read once in onCreate. Only the loan request uses it, sending NP when it equals "ne" in any
     * letter case and EN otherwise.
     */
    String selectedLanguage;
    String account_number, account_type;
    /**
     * Running sums that the callbacks add to with +=. They start at 0.0, and nothing in the
     * activity resets them before a fetch, except that the deposit loop sets principal and
     * interest to 0.
     */
    double installment_total, principle_total=0, interest_total;
    TransparentProgressDialog progressDialog;
    /**
     * Holds the SIM-1 value from TelephonyInfo.getImsiSIM1, which both requests send under the
     * IMEI key.
     */
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_schedule_new);
        // Binding must follow setContentView so the five @BindView fields resolve against the
        // inflated layout; mBackBtn is used just below and would still be null before this call.
        ButterKnife.bind(this);

        // Created before either fetch runs, since both call show() on it as their first step.
        progressDialog = new TransparentProgressDialog(this);
        mBackBtn.setOnClickListener(view -> onBackPressed());
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        account_number=getIntent().getStringExtra("loan_ac_no");
        // The caller must pass loan_deposit_ac_type, because it is compared with equals below
        // without a null check.
        account_type=getIntent().getStringExtra("loan_deposit_ac_type");
        // Read before branching because both request bodies include it.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        // The match is exact and case-sensitive: "L" selects the loan schedule, while any other
        // value, such as "D" or "l", selects the deposit schedule.
        if (account_type.equals("L")){
            fetchLoanScheduleDetails();
        }else{
            fetchDepositScheduleDetails();

        }
    }

    /**
     * Deposit variant: the language is fixed at NP, and the reply carries the rows directly as
     * getData(), a flat list of AgentDepositScheduleDataItem.
     */
    private void fetchDepositScheduleDetails() {


        progressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The registered mobile comes from the stored user-info JSON, which is parsed into
            // RegisterReturn on every request.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("account_no",account_number);
            jsonObject.put("language","NP");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwt = AppFunction.encodeToJWT(jsonObject);
        // The server expects the JWT Base64-encoded exactly three times.
        String encodedString = AppFunction.base64EncodeNtimes(jwt, 3);

        // The endpoint is passed as a full URL beside the encoded payload. enqueue returns at
        // once, and the result arrives later in the Callback.
        Call<AgentDepositScheduleResponse> responseCall = RestClient.getClient().fetchDepositScheduleAgent("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hEZXBvc2l0U2NoZWR1bGVJbmZv", encodedString);
        responseCall.enqueue(new Callback<AgentDepositScheduleResponse>() {
            @Override
            public void onResponse(Response<AgentDepositScheduleResponse> response) {
                // A missing body dismisses the progress dialog and shows a network error toast.
                // Only a non-success status or an empty list reaches the error toast with
                // the server message.
                if (response.body() == null){
                    progressDialog.dismiss();
                    new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // The comparison is case-sensitive, so a status of "Success" takes the failure
                // branch.
                if (response.body().getStatus().equals("success")){
                    if (response.body().getData().size()>0){
                        progressDialog.dismiss();
                        Log.d("deposit_schedule",new Gson().toJson(response.body()));
                        // A new vertical LinearLayoutManager and adapter are set on each
                        // successful response, replacing any earlier ones.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AgentLoanScheduleNewActivity.this, RecyclerView.VERTICAL, false);
                        mLoanScheduleRv.setLayoutManager(linearLayoutManager);
                        DepositScheduleAdapter depositScheduleAdapter = new DepositScheduleAdapter(AgentLoanScheduleNewActivity.this, response.body().getData());
                        mLoanScheduleRv.setAdapter(depositScheduleAdapter);

                        // deposit schedules only carry installment amounts
                        for(int i=0;i<response.body().getData().size();i++){
                            // Example: two rows with instAmt 1500 and 1500 raise installment_total
                            // from 0 to 3000, shown as 3,000.00, while principal and interest stay
                            // at 0 and show as 0.00.
                            installment_total+=response.body().getData().get(i).getInstAmt();
                            principle_total=0;
                            interest_total=0;

                        }
                        // Math.abs drops the sign before formatting, so a total of -2500.5 shows
                        // as 2,500.50.
                        mInstallmentTotal.setText(formatDecimal(Math.abs(installment_total)));
                        mPrincipleTotal.setText(formatDecimal(Math.abs(principle_total)));
                        mInterestTotal.setText(formatDecimal(Math.abs(interest_total)));


                    }else{
                        progressDialog.dismiss();
                        new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast(response.body().getMessage());
                    }
                }else{
                    progressDialog.dismiss();
                    new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Loan variant: the language follows the saved preference, and the rows sit one level deeper,
     * under getData().getLoanSchedule().
     */
    private void fetchLoanScheduleDetails() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("account_no",account_number);
            // For example, a saved "NE" or "ne" sends NP, while "en" or any other value sends EN.
            jsonObject.put("language",selectedLanguage.equalsIgnoreCase("ne")?"NP":"EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwt = AppFunction.encodeToJWT(jsonObject);
        String encodedString = AppFunction.base64EncodeNtimes(jwt, 3);

        Call<AgentLoanScheduleResponse> loanScheduleResponseCall = RestClient.getClient().fetchLoanScheduleAgent("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hMb2FuU2NoZWR1bGVJbmZv",encodedString);

        loanScheduleResponseCall.enqueue(new Callback<AgentLoanScheduleResponse>() {
            @Override
            public void onResponse(Response<AgentLoanScheduleResponse> response) {
                    if (response.body() == null){
                        progressDialog.dismiss();
                        new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast("Server/Network Issue");
                        return;
                    }
                    if (response.body().getStatus().equals("success")){
                        if (response.body().getData().getLoanSchedule().size()>0){
                            progressDialog.dismiss();
                            Log.d("loan_schedule",new Gson().toJson(response.body()));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AgentLoanScheduleNewActivity.this, RecyclerView.VERTICAL, false);
                            mLoanScheduleRv.setLayoutManager(linearLayoutManager);
                            LoanScheduleAdapter loanScheduleAdapter = new LoanScheduleAdapter(AgentLoanScheduleNewActivity.this, response.body().getData().getLoanSchedule());
                            mLoanScheduleRv.setAdapter(loanScheduleAdapter);
                            // Sums all three columns. Rows of (1200, 1000, 200) and (1200, 1050,
                            // 150) for installment, principal and interest give totals of 2400,
                            // 2050 and 350.
                            for(int i=0;i<response.body().getData().getLoanSchedule().size();i++){
                                installment_total+=response.body().getData().getLoanSchedule().get(i).getInstAmt();
                                principle_total+=response.body().getData().getLoanSchedule().get(i).getPrnAmt();
                                interest_total+=response.body().getData().getLoanSchedule().get(i).getIntAmt();

                            }
                            mInstallmentTotal.setText(formatDecimal(Math.abs(installment_total)));
                            mPrincipleTotal.setText(formatDecimal(Math.abs(principle_total)));
                            mInterestTotal.setText(formatDecimal(Math.abs(interest_total)));
                        }else{
                            progressDialog.dismiss();
                            new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast(response.body().getMessage());
                        }
                    }else{
                        progressDialog.dismiss();
                        new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast(response.body().getMessage());
                    }
            }
            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(AgentLoanScheduleNewActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * DecimalFormat applies only the interval between the last separator and the end of the
     * integer part, so this pattern groups by threes. For example, 1234567.891 becomes
     * 1,234,567.89, using the default HALF_EVEN rounding and the default locale's separators.
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String formatted = formatter.format(amount);
        return formatted;
    }
}
