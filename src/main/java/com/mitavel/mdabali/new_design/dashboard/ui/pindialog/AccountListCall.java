/*
 * Builds the request for the customer's deposit-account list. The request body is a JSON object
 * holding the cooperative id, the stored mobile number, a SIM value and a mode option, and it is
 * JWT-encoded before it is sent.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.content.Context;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

/**
 * The logged-in customer's deposit accounts, which the dashboard shows and the PIN and account
 * dialogs offer.
 */
public class AccountListCall {

    /**
     * Returns an unexecuted Call; each dialog enqueues it and handles the reply itself.
     */
    public static Call<DepositAccountListModel> create(Context context) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request still goes out with whatever fields
        // were put before it.
        try {
            jsonObject.put("cooperativeID", context.getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(context).getImsiSIM1());
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JWT string goes through AppFunction.base64EncodeNtimes with a count of 3. The result
        // is the only payload passed to the endpoint.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        return RestClient.getClient().getDepositStatementAccounts("https://coopbank.example/mobilebanking/api/v2/fetchMyAccountList", encodedData);
    }
}
