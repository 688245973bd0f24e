package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentDashboardV3Binding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * The dashboard page: the customer's account and its balance from the server.
 */
public class DashboardFragment extends Fragment {

    FragmentDashboardV3Binding binding;
    RegisterReturn registerReturn;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardV3Binding.inflate(inflater, container, false);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        binding.accountNumberTv.setText(registerReturn.getAccountNo());
        fetchBalance();
        return binding.getRoot();
    }

    private void fetchBalance() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(requireContext()).getImsiSIM1());
            jsonObject.put("access_code", registerReturn.getAccountNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().getGoodBalance("https://coopbank.example/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=", encodedData).enqueue(new Callback<GoodBalanceResponse>() {
            @Override
            public void onResponse(Response<GoodBalanceResponse> response) {
                GoodBalanceResponse balance = response.body();
                if (binding == null || !isAdded()) {
                    return;
                }
                if (balance != null && "success".equals(balance.getStatus())) {
                    binding.userBalanceTv.setText(getString(R.string.rs) + " " + balance.getBalance());
                } else if (balance != null) {
                    new CustomToastNew(getActivity()).showErrorToast(balance.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }
}
