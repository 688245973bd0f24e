/*
 * Bottom-sheet filter for a payment history. The customer picks a date range, an access code from
 * a list passed in, and one of two history types; Submit hands these to a callback and closes the
 * sheet. newInstance stores the access codes as JSON in the arguments, and onCreateView parses
 * them back to fill the spinner after an "All" entry. The callback comes from setmCallBack or, if
 * still unset, from a host activity that implements the interface.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListDataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.FilterDates;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet filtering the QR payment history by a date range and an access code ("0" for all),
 * for cashless payments (history type 1) or Fonepay QR payments (history type 2). The choice goes
 * back through passCashlessTransactionData.
 */
public class CashlessCustomerFilterFragment extends BottomSheetDialogFragment {
    String type;
    callBackCashlessHistory mCallBack;
    /**
     * Starts empty so the spinner holds only "All" when no list was passed in.
     */
    List<AccessCodeListDataItem> accessCodeList = new ArrayList<>();
    String dateType;

    public CashlessCustomerFilterFragment(String type) {
        this.type = type;
    }

    /**
     * No-argument constructor the framework uses to recreate the fragment; type is then null.
     */
    public CashlessCustomerFilterFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills mCallBack only while it is still null, so a callback already set by setmCallBack
        // is kept.
        if (mCallBack == null && context instanceof callBackCashlessHistory) {
            mCallBack = (callBackCashlessHistory) context;
        }
    }

    public static CashlessCustomerFilterFragment newInstance(String type, List<AccessCodeListDataItem> accessCodes) {
        CashlessCustomerFilterFragment fragment = new CashlessCustomerFilterFragment(type);
        Bundle bundle = new Bundle();
        // Kept as a JSON string in the arguments, which stay with the fragment when it is
        // recreated; onCreateView parses it back with Gson.
        bundle.putString("access_code_list", new Gson().toJson(accessCodes));
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setmCallBack(callBackCashlessHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_history, container, false);
        TextView title = view.findViewById(R.id.tv_filter_option);
        Spinner spOption = view.findViewById(R.id.sp_filter_option);
        EditText etFromDate = view.findViewById(R.id.et_filter_fromDate);
        EditText etToDate = view.findViewById(R.id.et_filter_toDate);
        RadioGroup rgHistoryType = view.findViewById(R.id.rg_filter_history_type);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("access_code_list") != null) {
            accessCodeList = new Gson().fromJson(bundle.getString("access_code_list"), new TypeToken<List<AccessCodeListDataItem>>() {
            }.getType());
        }
        // Position 0 is "All"; access code i sits at spinner position i + 1.
        ArrayList<String> options = new ArrayList<>();
        options.add("All");
        // Gson turns a null list into the text "null", which parses back to null, so the list is
        // checked before it is walked.
        if (accessCodeList != null) {
            for (AccessCodeListDataItem item : accessCodeList) {
                options.add(item.getAccessCode());
            }
        }
        title.setText("Access code");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spOption.setAdapter(adapter);

        // FilterDates.setUp prepares the two date fields and returns the date type, which is
        // passed back with the result.
        dateType = FilterDates.setUp(getActivity(), etFromDate, etToDate);

        ImageView ivCancel = view.findViewById(R.id.iv_filter_cancel);
        ivCancel.setOnClickListener(v -> dismiss());
        Button btnClear = view.findViewById(R.id.btn_filter_clear);
        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
            spOption.setSelection(0);
        });
        Button btnSubmit = view.findViewById(R.id.btn_filter_submit);
        btnSubmit.setOnClickListener(v -> {
            // Both dates are required; the spinner always has a selection, since "All" is always
            // present.
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            int position = spOption.getSelectedItemPosition();
            // Position 0 sends "0" for all codes; any other position reads the item one below it,
            // so spinner position 1 maps to accessCodeList.get(0).
            String accessCode = position == 0 ? "0" : accessCodeList.get(position - 1).getAccessCode();
            // Any other checked button, or none, gives history type 1.
            int historyType = rgHistoryType.getCheckedRadioButtonId() == R.id.rb_filter_fonepay ? 2 : 1;
            // Needs mCallBack set by setmCallBack or the host activity; it is not checked for null
            // here.
            mCallBack.passCashlessTransactionData(etFromDate.getText().toString(), etToDate.getText().toString(), accessCode, dateType, historyType);
            dismiss();
        });
        return view;
    }

    /**
     * Receives the chosen filter; historyType is 1 for cashless payments, 2 for Fonepay QR.
     */
    public interface callBackCashlessHistory {
        void passCashlessTransactionData(String fromDate, String toDate, String accessCode, String dateType, int historyType);
    }
}
