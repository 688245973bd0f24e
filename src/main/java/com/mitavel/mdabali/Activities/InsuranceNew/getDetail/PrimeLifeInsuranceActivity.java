/*
 * Collects a policy number, a birth value and a last name, looks the policy up on the server and
 * opens PayInsuranceActivity with the result when the status is success. It follows the same
 * request and callback flow as InsuranceGetDetailActivity, but adds the last name and has no date
 * picker or AD/BS choice. The birth field is sent under bsyearofbirth. The company name and code
 * come from the launching intent and are forwarded to the payment screen. A progress dialog is
 * shown for each request and dismissed in every callback branch.
 */
package com.mitavel.mdabali.Activities.InsuranceNew.getDetail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceNew.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class PrimeLifeInsuranceActivity extends BaseActivity {

    @BindView(R.id.backView)
    AppCompatImageView backView;
    @BindView(R.id.insuranceGetDetailHeading)
    MaterialTextView heading;
    @BindView(R.id.insurancePolicyNumberET)
    EditText policyNumberET;
    @BindView(R.id.insuranceDateOfBirthET)
    EditText dobET;
    @BindView(R.id.insuranceGetDetailBUtton)
    Button getDetail;
    String companyName;
    String insuranceCode;
    TransparentProgressDialog mProgressDialog;
    /**
     * The extra last-name field this layout adds; it is required for the lookup.
     */
    @BindView(R.id.insuranceLastNameET)
    EditText lastNameET;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_life_insurance);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        companyName = getIntent().getStringExtra("insurance_name");
        insuranceCode = getIntent().getStringExtra("insurance_code");

        heading.setText(companyName);

        backView.setOnClickListener(v -> onBackPressed());


        // All three fields must be non-empty; each missing one gives the same error and stops the
        // request. The birth value is taken as typed, with no format check.
        getDetail.setOnClickListener(view -> {
            String policyNo = policyNumberET.getText().toString();
            String dob = dobET.getText().toString();
            String lastName = lastNameET.getText().toString();

            if (policyNo.isEmpty()) {
                new CustomToastNew(PrimeLifeInsuranceActivity.this)
                        .showErrorToast("Please fill all fields");
            } else if (dob.isEmpty()) {
                new CustomToastNew(PrimeLifeInsuranceActivity.this)
                        .showErrorToast("Please fill all fields");
            } else if (lastName.isEmpty()) {
                new CustomToastNew(PrimeLifeInsuranceActivity.this)
                        .showErrorToast("Please fill all fields");
            } else {
                getInsurerDetail(policyNo, dob, lastName);
            }
        });


    }

    /**
     * Builds the request JSON from the cooperative ID, the stored user's mobile number, the code
     * and the three form values. It encodes the JSON the same way as the other lookup screen and
     * posts it.
     */
    private void getInsurerDetail(String policyNumber, String dob, String lastName) {
        mProgressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("insuranceCode", insuranceCode);
            // The birth value goes under bsyearofbirth rather than dateofBirth, and no date type
            // is sent.
            json.put("bsyearofbirth", dob);
            json.put("policyNo", policyNumber);
            json.put("lastName", lastName);


        } catch (JSONException ex) {
            // Only printed; the request is still sent with the fields added so far.
            ex.printStackTrace();

        }
        // The JSON goes through encodeToJWT and then base64EncodeNtimes with a count of 3 to form
        // the single value sent.
        String jwtString = AppFunction.encodeToJWT(json);
        String value = AppFunction.base64EncodeNtimes(jwtString, 3);

        RestClient.getClient().getInsurancePolicyDetails("https://coopbank.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==", value).enqueue(new Callback<InsurancePolicyDetailsModel>() {
            @Override
            public void onResponse(Response<InsurancePolicyDetailsModel> response) {
                Log.d("response", new Gson().toJson(response));
                // A failed or unparseable response has no body and is reported as an error.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    // Shows the HTTP response's status message rather than a fixed text.
                    new CustomToastNew(PrimeLifeInsuranceActivity.this)
                            .showErrorToast(response.message());
                    return;
                }
                // Only an exact "success" status moves on; any other status shows the server's
                // message.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Intent intent = new Intent(PrimeLifeInsuranceActivity.this, PayInsuranceActivity.class);
                    intent.putExtra("insurer_detail", new Gson().toJson(response.body()));
                    intent.putExtra("insurance_name", companyName);
                    intent.putExtra("insurance_code", insuranceCode);
                    intent.putExtra("dob", dob);
                    // Sent as the literal text "null", since this screen has no date type, so the
                    // payment screen still receives a non-null string.
                    intent.putExtra("date_type", "null");
                    startActivity(intent);
                    Log.d("Success_Response", new Gson().toJson(response.body()));

                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(PrimeLifeInsuranceActivity.this)
                            .showErrorToast(response.body().getMessage());


                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(PrimeLifeInsuranceActivity.this)
                        .showErrorToast(t.getLocalizedMessage());
            }
        });
    }
}
