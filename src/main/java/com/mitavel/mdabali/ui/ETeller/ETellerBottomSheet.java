/*
 * Shows the saved e-teller codes in a list that follows the stored table. A view model scoped to
 * this sheet supplies live data and the adapter displays it. When a code should go, the adapter
 * calls back through delete, which removes it from storage so the next emission redraws the list.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerCodesAdapter;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.ViewModel.ETellerCodeListViewModel;

import java.util.ArrayList;

/**
 * Bottom sheet listing the saved e-teller codes; expired codes the adapter reports are deleted.
 */
public class ETellerBottomSheet extends BottomSheetDialogFragment implements ETellerCodesAdapter.DeleteInterface {
    private ETellerCodeListViewModel codeListViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.e_teller_payment_codes_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.payment_code_rv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(v -> dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty and the observer below fills it; passing this makes delete the adapter's
        // callback.
        ETellerCodesAdapter adapter = new ETellerCodesAdapter(getActivity(), new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);

        codeListViewModel = ViewModelProviders.of(this).get(ETellerCodeListViewModel.class);
        // Observes with the fragment as owner, so updates stop when the sheet is destroyed.
        codeListViewModel.getETellerCodeLiveData().observe(this, codes -> {
            if (codes != null) {
                adapter.updateData(codes);
            }
        });
    }

    @Override
    public void delete(ETellerCodeModel data) {
        // Removes the row by its code value; the list on screen changes through the observer, not
        // here.
        codeListViewModel.deleteSingle(data);
    }
}
