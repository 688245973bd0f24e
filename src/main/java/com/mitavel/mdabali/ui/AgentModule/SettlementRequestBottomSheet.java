/*
 * Bottom sheet that only inflates its binding and returns the root. It sets no listeners and reads
 * no arguments, so anything the sheet shows or does comes from its layout alone.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.SettlementRequestBottomSheetBinding;

/**
 * Bottom sheet opened from the settlement screen's bottom card.
 */
public class SettlementRequestBottomSheet extends BottomSheetDialogFragment {
    /**
     * Kept after onCreateView so that the views stay reachable from the fragment.
     */
    private SettlementRequestBottomSheetBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettlementRequestBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
