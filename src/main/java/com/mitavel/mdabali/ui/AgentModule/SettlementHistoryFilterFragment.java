/*
 * Bottom sheet that inflates its layout through the generated binding and wires one listener, the
 * close button, which calls dismiss(). It reads no arguments and returns no choice to whoever
 * opened it, so the layout's date and period controls are not read here.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBinding;

/**
 * Filter sheet of the settlement history: date range and period chips; the close button dismisses
 * it.
 */
public class SettlementHistoryFilterFragment extends BottomSheetDialogFragment {
    /**
     * Held so the views stay reachable after onCreateView returns.
     */
    private FragmentSettlementHistoryFilterBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root itself;
        // attaching here as well would add the view twice.
        binding = FragmentSettlementHistoryFilterBinding.inflate(inflater, container, false);
        binding.buttonCloseDialog.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
