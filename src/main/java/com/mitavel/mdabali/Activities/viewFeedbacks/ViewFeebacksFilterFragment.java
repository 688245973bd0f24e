/*
 * Bottom-sheet filter for the feedback list. The customer picks a date range and a feedback type
 * from a three-entry spinner, and Submit hands them to a callback before closing the sheet. It
 * reuses the history filter layout and hides that layout's history-type radio group. The callback
 * comes from setmCallBack or, when still unset, from a host activity implementing the interface.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.FilterDates;

import java.util.ArrayList;

/**
 * Bottom sheet filtering the customer's feedback by a date range and a type: "0" all, "1"
 * suggestions, "2" bugs. The choice goes back through passDates.
 */
public class ViewFeebacksFilterFragment extends BottomSheetDialogFragment {
    String type;
    callBackFeedbackFilter mCallBack;
    String dateType;

    public ViewFeebacksFilterFragment(String type) {
        this.type = type;
    }

    /**
     * No-argument constructor the framework uses to recreate the fragment; type is then null.
     */
    public ViewFeebacksFilterFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills mCallBack only while it is null, so one set through setmCallBack is kept.
        if (mCallBack == null && context instanceof callBackFeedbackFilter) {
            mCallBack = (callBackFeedbackFilter) context;
        }
    }

    public void setmCallBack(callBackFeedbackFilter mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_history, container, false);
        TextView title = view.findViewById(R.id.tv_filter_option);
        Spinner spOption = view.findViewById(R.id.sp_filter_option);
        EditText etFromDate = view.findViewById(R.id.et_filter_fromDate);
        EditText etToDate = view.findViewById(R.id.et_filter_toDate);
        // The shared layout's history-type choice has no use for feedback, so it is hidden.
        view.findViewById(R.id.rg_filter_history_type).setVisibility(View.GONE);

        // The spinner position is the type code sent (0 all, 1 suggestion, 2 bug), so these
        // entries must stay in this order.
        ArrayList<String> options = new ArrayList<>();
        options.add("All");
        options.add(getString(R.string.suggestion));
        options.add(getString(R.string.bug));
        title.setText("Feedback type");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spOption.setAdapter(adapter);

        // FilterDates.setUp prepares the date fields and returns the date type sent back with the
        // result.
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
            // Both dates are required; the spinner always has a selection.
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            // Choosing the bug entry, at position 2, sends "2".
            String feedbackType = String.valueOf(spOption.getSelectedItemPosition());
            // Needs mCallBack set by setmCallBack or the host activity; it is not checked for
            // null.
            mCallBack.passDates(etFromDate.getText().toString(), etToDate.getText().toString(), feedbackType, dateType);
            dismiss();
        });
        return view;
    }

    /**
     * Receives the chosen filter.
     */
    public interface callBackFeedbackFilter {
        void passDates(String fromDate, String toDate, String feedbackType, String dateType);
    }
}
