/*
 * Bottom sheet holding the from and to date fields of the passbook filter. Its host registers
 * itself through setmCallBack and receives the fields' text on Apply. Close and Apply dismiss the
 * sheet, while Clear only empties the fields.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.FragmentDigitalPassbookFilterBinding;

/**
 * Date-range filter of the digital passbook. Apply passes the two dates, in the calendar the user
 * chose ("date_type" of the "Date_type" preferences, AD or BS), to the callback and closes the
 * sheet.
 */
public class DigitalPassbookFilterFragment extends BottomSheetDialogFragment {
    private FragmentDigitalPassbookFilterBinding binding;
    /**
     * Set by the host after show. Apply calls it without a check, so it must be set before the
     * sheet is used.
     */
    private callBackDigitalStatementFilter mCallBack;

    public void setmCallBack(callBackDigitalStatementFilter mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDigitalPassbookFilterBinding.inflate(inflater, container, false);
        // Read once when the view is built and passed unchanged with every Apply.
        String dateType = requireActivity().getSharedPreferences("Date_type", Context.MODE_PRIVATE).getString("date_type", "AD");

        binding.buttonCloseDialog.setOnClickListener(v -> dismiss());
        binding.btnTranHistoryClear.setOnClickListener(v -> {
            binding.fieldFromDate.setText("");
            binding.fieldToDate.setText("");
        });
        binding.buttonApply.setOnClickListener(v -> {
            // The text goes out as typed, so after Clear both dates are empty strings; no check is
            // made here.
            mCallBack.passDates(binding.fieldFromDate.getText().toString(), binding.fieldToDate.getText().toString(), dateType);
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Receives the chosen range: from and to dates and the calendar they are in.
     */
    public interface callBackDigitalStatementFilter {
        void passDates(String fromDate, String toDate, String dateType);
    }
}
