/*
 * Reuses the inherited remit send screen and swaps in City Express's endpoints. The instance block
 * points the inherited path base, provider and name at City Express; getDistrictList then fills
 * the district spinner with payout locations, and fetchServiceCharge prices the amount there. Both
 * calls build their body through encoded, show the shared progress dialog and dismiss it on every
 * outcome. The location chosen in the spinner sets district_name and district_id, which the charge
 * request sends, so a location must be selected before the charge is fetched.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse.Result;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse.ReturnLOCATIONLISTItem;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse.GetServiceChargeResult;
import com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Send-money screen of City Express remit, opened from EsewaRemitOptionsActivity for type 2: the
 * send flow of EsewaRemitActivity (purpose, payout location, charge, confirmation, PIN, slip) on
 * City Express's path base. The payout locations come from City Express's location list and the
 * charge from its own service charge call, each answered as City Express's Result.
 */
public class CityExpressSendActivity extends EsewaRemitActivity {
    {
        // An instance block runs while the object is being built, before onCreate, so every
        // inherited request already uses these values.
        pathBase = "https://coop-services.example/mobilebanking/cityexpress/api/v1/";
        serviceProvider = "2";
        providerName = "CITY EXPRESS";
    }

    /**
     * A request body with the base keys and the given key/value pairs, wrapped as a JWT and then
     * base64-encoded three times like every other request.
     */
    private String encoded(String... fields) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // req_mobile is the mobile number of the stored user, parsed from its saved JSON, so a
            // user must already be stored before any request is made.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // Fields must come in key/value pairs. The loop reads fields[i + 1], so an odd count
            // throws ArrayIndexOutOfBoundsException. For encoded("service_provider", "2"), the
            // body gets cooperativeID, req_mobile and IMEI plus service_provider set to 2.
            for (int i = 0; i < fields.length; i += 2) {
                jsonObject.put(fields[i], fields[i + 1]);
            }
        } catch (JSONException e) {
            // A failing put is only printed; the keys already added are still encoded and sent.
            e.printStackTrace();
        }
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
    }

    /**
     * Loads City Express's payout locations in place of the district list.
     */
    @Override
    protected void getDistrictList() {
        mProgressDialog.show();
        RestClient.getClient().getLocationList(pathBase + "GetLocationList", encoded("service_provider", serviceProvider)).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Response<Result> response) {
                mProgressDialog.dismiss();
                // A missing body or a missing result counts as a server issue. The location list
                // inside the result is passed on as is.
                if (response.body() != null && response.body().getGetLocationListResult() != null) {
                    setLocationSpinnerData(response.body().getGetLocationListResult().getReturnLOCATIONLIST());
                } else {
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Binds the locations to the district spinner. Selecting one sets the district name and the
     * location id that the charge and send requests carry.
     */
    private void setLocationSpinnerData(List<ReturnLOCATIONLISTItem> locations) {
        // The same list backs both the adapter and the listener, so a spinner position indexes
        // both alike. Each item's toString gives its row text.
        ArrayAdapter<ReturnLOCATIONLISTItem> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, locations);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        binding.districtSpinner.setAdapter(adapter);
        // A Spinner reports its first item as selected once it is laid out, so the district fields
        // are filled even if the user never opens it.
        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district_name = locations.get(position).getDistrictName();
                district_id = locations.get(position).getLocationID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Asks City Express for the charge of the amount at the chosen location. A CODE of "0" opens the
     * confirmation with its charge and total; any other shows its MESSAGE.
     */
    @Override
    protected void fetchServiceCharge() {
        mProgressDialog.show();
        // The amount is trimmed, so " 5000 " is sent as 5000, together with the chosen district
        // name and location id.
        RestClient.getClient().getServiceChargeCityExpress(pathBase + "GetServiceCharge", encoded("amount", binding.amountEdt.getText().toString().trim(),
                "payoutDistrict", district_name, "payoutLocation", district_id)).enqueue(new Callback<com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse.Result>() {
            @Override
            public void onResponse(Response<com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse.Result> response) {
                mProgressDialog.dismiss();
                // A null body and a body without a result are treated the same way.
                GetServiceChargeResult charge = response.body() == null ? null : response.body().getGetServiceChargeResult();
                if (charge == null) {
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
                } else if ("0".equals(charge.getCODE())) {
                    // The confirmation receives the charge and, as the total, the amount to
                    // collect.
                    showConfirmationDialog(charge.getSERVICECHARGE(), charge.getCOLLECTAMOUNT());
                } else {
                    new CustomToastNew(CityExpressSendActivity.this).showErrorToast(charge.getMESSAGE());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressSendActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
