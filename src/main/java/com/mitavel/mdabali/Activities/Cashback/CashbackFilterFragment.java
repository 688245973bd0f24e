/*
 * Bottom sheet in which the user picks one service, by its action code, to filter the cashback
 * list. On view creation it fetches the service list with the same JWT and triple-base64 request
 * encoding as the activity, fills a spinner with the service descriptions, and stores the chosen
 * item's action code in action_key. Submit casts the host activity to FilterInterface, passes
 * action_key and closes the sheet. The date fields only show an "unavailable" toast, and Clear
 * just empties them.
 */
package com.mitavel.mdabali.Activities.Cashback;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse;
import com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class CashbackFilterFragment extends BottomSheetDialogFragment {

    @BindView(R.id.iv_cashback_cancel)
    ImageView ivCancel;
    @BindView(R.id.sp_serviceProvider)
    Spinner spServiceProvider;
    @BindView(R.id.fromDate_cashback)
    AppCompatEditText fromDate;
    @BindView(R.id.toDate_cashback)
    AppCompatEditText toDate;
    @BindView(R.id.btn_cashbackSubmit)
    Button btnSubmit;
    @BindView(R.id.btn_cashbackClear)
    Button btnClear;
    /**
     * Read from GlobalState when the fragment object is built, not when its view is created.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    TransparentProgressDialog progressDialog;
    TelephonyInfo telephonyInfo;
    String lang;
    String imei;
    ArrayList<ServiceListResponse.Data> serviceList = new ArrayList<>();
    ArrayList<CashbackResponse.data> dataArrayList = new ArrayList<>();
    /**
     * Stays null until the spinner reports a selection; a submit before that passes null to the
     * activity.
     */
    String action_key;
    Dialog dialog;
    String type = "";

    public CashbackFilterFragment(String type) {
        this.type = type;
    }

    /**
     * A public no-argument constructor lets the framework re-create the fragment, e.g. after a
     * configuration change; type then stays "".
     */
    public CashbackFilterFragment() {
    }

    /**
     * Puts the type and the list as JSON into the arguments Bundle, which survives re-creation,
     * unlike the field set by the one-argument constructor.
     */
    public static CashbackFilterFragment newInstance(String type, ArrayList<CashbackResponse.data.CommissionDetails> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        Log.d("cashbacklist", json);
        CashbackFilterFragment cashbackFilterFragment = new CashbackFilterFragment(type);
        Bundle bundle = new Bundle();
        bundle.putString("Cashback", type);
        bundle.putString("Cashback_list", new Gson().toJson(list));
        cashbackFilterFragment.setArguments(bundle);
        return cashbackFilterFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the dialog made by the bottom-sheet base class in a field and returns it
        // unchanged.
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_cashback, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new TransparentProgressDialog(getActivity());
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        imei = telephonyInfo.getImsiSIM1();
        // The request starts as soon as the view exists; the spinner stays empty until the
        // response arrives.
        fetchServiceList();

        ivCancel.setOnClickListener(v -> dismiss());

        btnClear.setOnClickListener(v -> {
            fromDate.setText("");
            toDate.setText("");
        });

        btnSubmit.setOnClickListener(v -> {
            // This cast throws ClassCastException if the host activity does not implement
            // FilterInterface.
            FilterInterface filterInterface = (FilterInterface) getActivity();
            filterInterface.sendFilterParameter(action_key);
            dismiss();
        });

        fromDate.setOnClickListener(v -> new CustomToastNew(getActivity()).showInfoToast(getActivity().getString(R.string.currently_unavailable)));
        toDate.setOnClickListener(v -> new CustomToastNew(getActivity()).showInfoToast(getActivity().getString(R.string.currently_unavailable)));
        return view;
    }

    public interface FilterInterface {
        void sendFilterParameter(String actionKey);
    }

    /**
     * Sends only cooperative ID, mobile number and IMEI, with no is_details or language fields,
     * encoded the same way as the cashback request.
     */
    private void fetchServiceList() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedString = AppFunction.encodeToJWT(jsonObject);

        String encodedData = AppFunction.base64EncodeNtimes(encodedString, 3);

        RestClient.getClient().getServiceList("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", encodedData).enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Response<ServiceListResponse> response) {
                Log.d("response", new Gson().toJson(response));
                progressDialog.dismiss();
                // The response can arrive after the sheet is dismissed; with no activity, no toast
                // is built and the spinner is left untouched, though the progress dialog was
                // already closed.
                if (getActivity() == null) {
                    return;
                }
                // A null body gives a generic toast, a non-"success" status shows the server's own
                // message, and only "success" fills the spinner.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    serviceList = response.body().getData();
                    Log.d("service_list", new Gson().toJson(serviceList));
                    setServiceProviderSpinner(serviceList);
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                if (getActivity() == null) {
                    return;
                }
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Descriptions are added in list order, so spinner position i matches dataArrayList index i,
     * e.g. picking the third entry sets action_key to the action code at index 2.
     */
    private void setServiceProviderSpinner(final ArrayList<ServiceListResponse.Data> dataArrayList) {
        List<String> packageNameList = new ArrayList<>();
        for (ServiceListResponse.Data data : dataArrayList) {
            packageNameList.add(data.getDescription());
        }

        //- set data on spinners
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, packageNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(adapter);
        spServiceProvider.setSelected(true);
        // Position 0 is selected first; the spinner reports its first selection to the listener
        // once laid out, so action_key then holds the first service's code without a tap.
        spServiceProvider.setSelection(0);

        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                action_key = dataArrayList.get(i).getActionCode();
                Log.d("action_key", action_key);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
