/*
 * Builds the sender step. The spinner of source accounts is filled by an encoded account-list
 * request, and picking an entry copies the matching account number and access code into fields
 * that the Continue handler reads. The name and contact fields start from the logged-in user's
 * stored JSON, which must be present when the view is made. Continue passes only when an account
 * has been chosen and every check in dataValidated succeeds. The host activity is cast to
 * SenderCallback only at that moment, so a host without it fails with ClassCastException on the
 * first valid press.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Sender;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * First step of the fragment-based transfer: the source account (one of the customer's, with its
 * access code), amount and the sender's details, filled from the logged-in user. Continue checks
 * them as BankFundTransferNewActivity's sender card does and hands them as a Sender to the host
 * activity, which must implement SenderCallback.
 */
public class SenderFragment extends Fragment {

    /**
     * Called once for every valid press of Continue, on the main thread. Pressing again sends a
     * new Sender each time.
     */
    public interface SenderCallback {
        void onSenderConfirm(Sender sender);
    }

    /** Parallel lists: entry i of one belongs to entry i of the other. */
    private final ArrayList<String> accNumberList = new ArrayList<>();
    private final ArrayList<String> accessCodeList = new ArrayList<>();
    /**
     * Both stay null until the spinner reports a selection. Continue treats a null or empty
     * sourceAcNo as "no account chosen".
     */
    private String sourceAcNo, accessCode;

    public static SenderFragment newInstance() {
        return new SenderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sender, container, false);
        Spinner sourceAcSpinner = view.findViewById(R.id.sender_fragment_source_ac_no);
        EditText amount = view.findViewById(R.id.sender_fragment_amount);
        EditText fullName = view.findViewById(R.id.sender_fragment_full_name);
        EditText contactNo = view.findViewById(R.id.sender_fragment_contact_no);
        EditText address = view.findViewById(R.id.sender_fragment_address);
        Button continueBtn = view.findViewById(R.id.sender_fragment_continue_btn);
        // Parsed once each time the view is made. The user name is shown upper-cased, and the same
        // mobile number is sent in the account request below.
        RegisterReturn user = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        fullName.setText(user.getUsername().toUpperCase());
        contactNo.setText(user.getMobile());
        sourceAcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the adapter built over accNumberList. The same index is valid
                // in accessCodeList because both lists are filled together, entry by entry.
                sourceAcNo = accNumberList.get(position);
                accessCode = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The request is asynchronous. Until it answers, the spinner is empty and sourceAcNo stays
        // null, so Continue shows the select-account error.
        fetchSourceAccountList(sourceAcSpinner, user.getMobile());
        continueBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(sourceAcNo)) {
                new CustomToastNew(getActivity()).showErrorToast("Please select source account");
            } else if (dataValidated(amount, fullName, contactNo)) {
                ((SenderCallback) getActivity()).onSenderConfirm(new Sender(sourceAcNo, accessCode, amount.getText().toString(),
                        fullName.getText().toString(), contactNo.getText().toString(), address.getText().toString()));
            }
        });
        return view;
    }

    /** Every check runs, so each field shows its own error. The amount must be from 100 to 100000. */
    private boolean dataValidated(EditText amount, EditText fullName, EditText contactNo) {
        boolean valid = true;
        if (TextUtils.isEmpty(amount.getText().toString())) {
            amount.setError(getString(R.string.please_enter_amount));
            valid = false;
        } else {
            try {
                // Example: "99.5" fails as below 100, "100" and "100000" pass because both bounds
                // are inclusive, "1e3" parses to 1000 and passes, and "abc" throws and lands in
                // the catch.
                double temp = Double.parseDouble(amount.getText().toString());
                if (temp < 100 || temp > 100000) {
                    amount.setError("Invalid amount");
                    valid = false;
                }
            } catch (NumberFormatException e) {
                amount.setError("Invalid amount");
                valid = false;
            }
        }
        // The address is not checked, so it may be handed on empty.
        if (TextUtils.isEmpty(fullName.getText().toString())) {
            fullName.setError(getString(R.string.enter_ac_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(contactNo.getText().toString())) {
            contactNo.setError(getString(R.string.enter_contact_no));
            valid = false;
        }
        return valid;
    }

    private void fetchSourceAccountList(Spinner sourceAcSpinner, String mobile) {
        // A JSONException from put is only printed, so the request is still sent with whatever
        // keys were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is turned into a JWT, and that string is then base64-encoded three rounds over
        // (the last argument) before it is passed to the call.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        // A null body and a transport failure end in the same toast. Neither touches the spinner,
        // so it keeps any entries it already had.
        RestClient.getClient().getDepositStatementAccounts("https://coop-api.example/mobilebanking/api/v2/fetchMyAccountList", encodedData).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                // Any status other than the exact string "success" shows the server's message
                // instead of changing the lists.
                if (response.body().getStatus().equals("success")) {
                    // The view is made again when Back returns to this step, and asks again.
                    accNumberList.clear();
                    accessCodeList.clear();
                    for (DepositAccountListModel.Data data : response.body().getData()) {
                        accNumberList.add(data.getAccountNumber());
                        accessCodeList.add(data.getAccessCode());
                    }
                    // The adapter is built over accNumberList itself, so spinner positions line up
                    // with both lists.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_layout, accNumberList);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                    sourceAcSpinner.setAdapter(arrayAdapter);
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }
}
