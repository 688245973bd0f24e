/*
 * Inflates the beneficiary form and starts the bank-list request as soon as the view is made; the
 * searchable spinner is filled only when that request succeeds. On Continue, the selected DataItem
 * and the entered text are wrapped into a Beneficiary and handed up through a cast of
 * getActivity(). The fragment keeps nothing in fields, so all input lives in the views. If the
 * request fails, the spinner stays without an adapter.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Beneficiary;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Second step of the fragment-based transfer: the beneficiary's bank (from the bank list), account,
 * name, address and the remarks. Continue checks them as BankFundTransferNewActivity's beneficiary
 * card does and hands them as a Beneficiary to the host activity, which must implement
 * BeneficiaryCallback.
 */
public class BeneficiaryFragment extends Fragment {

    /**
     * The host implements this. The click handler casts getActivity() to it, so a host without it
     * throws ClassCastException on Continue.
     */
    public interface BeneficiaryCallback {
        void beneficiaryConfirm(Beneficiary beneficiary);
    }

    /**
     * Sets no arguments, and the fragment reads none.
     */
    public static BeneficiaryFragment newInstance() {
        return new BeneficiaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The six views are local and captured by the listener, so the click handler reads their
        // current text at the moment of the click.
        View view = inflater.inflate(R.layout.fragment_beneficiary, container, false);
        SearchableSpinner bank = view.findViewById(R.id.beneficiary_fragment_bank_spinner);
        EditText accountNo = view.findViewById(R.id.beneficiary_fragment_account_no);
        EditText fullName = view.findViewById(R.id.beneficiary_fragment_full_name);
        EditText address = view.findViewById(R.id.beneficiary_fragment_address);
        EditText remarks = view.findViewById(R.id.beneficiary_fragment_remarks);
        Button continueBtn = view.findViewById(R.id.beneficiary_fragment_continue_btn);
        // The request runs in the background, so the spinner has no adapter until onResponse sets
        // one.
        fetchBankList(bank);
        continueBtn.setOnClickListener(v -> {
            // The bank choice is not validated. The DataItem cast relies on the adapter being the
            // ArrayAdapter<DataItem> that fetchBankList sets.
            if (dataValidated(accountNo, fullName, remarks)) {
                // Spaces are removed, so "0123 4567" is sent and shown as "01234567".
                ((BeneficiaryCallback) getActivity()).beneficiaryConfirm(new Beneficiary(
                        (DataItem) bank.getSelectedItem(), accountNo.getText().toString().replaceAll(" ", ""),
                        fullName.getText().toString(), address.getText().toString(), remarks.getText().toString()));
            }
        });
        return view;
    }

    /** Address is not checked. Every other check runs, so each empty field shows its own error. */
    private boolean dataValidated(EditText accountNo, EditText fullName, EditText remarks) {
        // Starts true and is only ever set to false. For example, an empty account number and
        // empty remarks with a filled name give two errors and a result of false.
        boolean valid = true;
        if (TextUtils.isEmpty(accountNo.getText().toString())) {
            accountNo.setError(getString(R.string.enter_beneficiary_ac_no));
            valid = false;
        }
        if (TextUtils.isEmpty(fullName.getText().toString())) {
            fullName.setError(getString(R.string.enter_ac_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(remarks.getText().toString())) {
            remarks.setError(getString(R.string.enter_remarks));
            valid = false;
        }
        return valid;
    }

    private void fetchBankList(SearchableSpinner bank) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request carries the cooperative id from resources, the user's mobile, the SIM1
            // value and a fixed service_provider of "1".
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // With no stored user info, Gson returns null and getMobile() throws before any
            // request is sent.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            jsonObject.put("service_provider", "1");
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes ahead with whatever was
            // put before it.
            e.printStackTrace();
        }
        // The JSON goes through AppFunction.encodeToJWT and then base64EncodeNtimes with a count
        // of 3; changing the count changes the body the endpoint receives.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        // enqueue returns at once, and exactly one of the two callbacks below runs later.
        RestClient.getClient().fetchBankList("https://coop-api.example/mobilebanking/ibft/api/v1/ay123opZmV0Y2hCYW5rTGlzdA==", encodedData).enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Response<BankListResponse> response) {
                // If the fragment was detached while the request ran, getActivity() is null;
                // nothing is shown, and the reply is dropped.
                if (getActivity() == null) {
                    return;
                }
                // body() is null for a non-2xx reply, which is reported with the same text as a
                // network failure.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                // Only the exact lowercase "success" fills the spinner, and any other status shows
                // the server's message. A null status would throw here.
                if (response.body().getStatus().equals("success")) {
                    // ArrayAdapter shows each DataItem through its toString(), so that method
                    // decides the text a user sees for each bank.
                    ArrayAdapter<DataItem> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_layout, response.body().getData());
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                    bank.setAdapter(adapter);
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Reached on connection errors and when the reply cannot be parsed.
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }
}
