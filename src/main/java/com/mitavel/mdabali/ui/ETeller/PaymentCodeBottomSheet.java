/*
 * Bottom sheet that lists PaymentRequestCodeModel codes held by CodeListViewModel in a
 * RecyclerView. onViewCreated binds the views, starts the adapter with an empty list and observes
 * the view model's LiveData, so each non-null list it emits replaces the adapter's rows. When the
 * adapter reports a code through its DeleteInterface, delete hands it to the view model's
 * deleteSingle.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerPaymentCodesAdapter;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;
import com.mitavel.mdabali.ui.ETeller.ViewModel.CodeListViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentCodeBottomSheet extends BottomSheetDialogFragment implements ETellerPaymentCodesAdapter.DeleteInterface {

    @BindView(R.id.payment_code_rv)
    RecyclerView recyclerView;
    ETellerPaymentCodesAdapter eTellerPaymentCodesAdapter;
    private CodeListViewModel codeListViewModel;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    /**
     * Kept from onCreateDialog so the close button can dismiss the sheet's own dialog.
     */
    Dialog paymentCodeBottomSheet;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        paymentCodeBottomSheet = super.onCreateDialog(savedInstanceState);
        return paymentCodeBottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.e_teller_payment_codes_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the lines below, which use closeBtn and recyclerView.
        ButterKnife.bind(this, view);

        closeBtn.setOnClickListener(view1 -> {
            paymentCodeBottomSheet.dismiss();
        });

        // reverseLayout is true, so the first item sits at the bottom and later items stack above
        // it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        // Starts with no rows; rows appear once the observer below delivers a list.
        eTellerPaymentCodesAdapter = new ETellerPaymentCodesAdapter(getActivity(), new ArrayList<>(),PaymentCodeBottomSheet.this::delete);
        recyclerView.setAdapter(eTellerPaymentCodesAdapter);

        // Get the ViewModel.
        codeListViewModel = ViewModelProviders.of(this).get(CodeListViewModel.class);

        // Create the observer which updates the UI.
        final Observer<List<PaymentRequestCodeModel>> liveDataObserver = new Observer<List<PaymentRequestCodeModel>>() {
            @Override
            public void onChanged(List<PaymentRequestCodeModel> companiesList) {
                // A null emission is skipped, so the adapter keeps the rows it already shows.
                if (companiesList != null) {
                    eTellerPaymentCodesAdapter.updateData(companiesList);
                }
            }
        };
        // Observe the LiveData, passing in this fragment
        codeListViewModel.getPaymentReqCodeLiveData().observe(PaymentCodeBottomSheet.this, liveDataObserver);
    }

    /**
     * Reached through the method reference given to the adapter; removal of the model is left to
     * the view model.
     */
    @Override
    public void delete(PaymentRequestCodeModel model) {
        codeListViewModel.deleteSingle(model);
    }
}
