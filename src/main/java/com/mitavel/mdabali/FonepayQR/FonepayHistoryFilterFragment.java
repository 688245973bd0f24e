/*
 * Bottom-sheet form for filtering a payment history by date range and merchant code. The date
 * format hint follows the date type saved under "date_type" in the preferences file named by
 * MY_PREFS_NAME, with AD as the default. Apply hands the trimmed texts and that date type to
 * mCallBack without checking them, then closes the sheet; Cancel only closes it. The context for
 * reading preferences comes from the constructor or, failing that, from onAttach.
 */
package com.mitavel.mdabali.FonepayQR;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;

/**
 * Bottom sheet that collects a date range and a merchant code for the Fonepay QR history and
 * hands them back through mCallBack when Apply is pressed. The dates are sent as typed, with the
 * date type ("AD" or "BS") saved in the "Date_type" preferences.
 */
public class FonepayHistoryFilterFragment extends BottomSheetDialogFragment {

    /**
     * Name of the preferences file whose "date_type" entry picks the date format.
     */
    public static final String MY_PREFS_NAME = "Date_type";

    Context context;
    callBackFonepayHistory mCallBack;

    public interface callBackFonepayHistory {
        void passData(String fromDate, String toDate, String bank_code, String dateType);
    }

    public FonepayHistoryFilterFragment(Context context) {
        this.context = context;
    }

    /**
     * No-argument constructor the framework uses to recreate the fragment; context is then set in
     * onAttach.
     */
    public FonepayHistoryFilterFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept; otherwise the attaching one is stored, so
        // onCreateView, which runs after attach, has one to read preferences.
        if (this.context == null) {
            this.context = context;
        }
        if (mCallBack == null && context instanceof callBackFonepayHistory) {
            mCallBack = (callBackFonepayHistory) context;
        }
    }

    public static FonepayHistoryFilterFragment newInstance(Context context) {
        return new FonepayHistoryFilterFragment(context);
    }

    public void setmCallBack(callBackFonepayHistory callback) {
        this.mCallBack = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BottomSheet style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fonepay_history_filter_layout, container, false);
        EditText fromDate = view.findViewById(R.id.fonepay_filter_from_date_edt);
        EditText toDate = view.findViewById(R.id.fonepay_filter_to_date_edt);
        EditText merchantCode = view.findViewById(R.id.fonepay_filter_merchant_code_edt);
        Button cancelBtn = view.findViewById(R.id.fonepay_filter_cancel_btn);
        Button applyBtn = view.findViewById(R.id.fonepay_filter_apply_btn);
        // Read once per view creation; this same value is sent when Apply is pressed.
        String dateType = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).getString("date_type", "AD");
        // BS dates are written with slashes and AD dates with dashes.
        fromDate.setHint(dateType.equals("BS") ? "From date (yyyy/MM/dd)" : "From date (yyyy-MM-dd)");
        toDate.setHint(dateType.equals("BS") ? "To date (yyyy/MM/dd)" : "To date (yyyy-MM-dd)");

        cancelBtn.setOnClickListener(v -> dismiss());
        applyBtn.setOnClickListener(v -> {
            // Fields may be empty and go as typed after trimming; mCallBack must already be set.
            mCallBack.passData(fromDate.getText().toString().trim(), toDate.getText().toString().trim(),
                    merchantCode.getText().toString().trim(), dateType);
            dismiss();
        });
        return view;
    }
}
