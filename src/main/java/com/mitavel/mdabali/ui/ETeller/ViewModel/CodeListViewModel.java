/*
 * Gives the payment code list one repository and one LiveData, both created once per view model,
 * so a screen rotation keeps the same live list. Deleting goes through the repository by code, and
 * the live list then reflects the change.
 */
package com.mitavel.mdabali.ui.ETeller.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.mitavel.mdabali.ui.ETeller.Data.PaymentReqCodeRepository;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;

import java.util.List;

/**
 * Holds the saved payment request codes for the code list; the list is live and follows the
 * table.
 */
public class CodeListViewModel extends AndroidViewModel {
    private PaymentReqCodeRepository repository;
    private LiveData<List<PaymentRequestCodeModel>> paymentReqCodeLiveData;

    public CodeListViewModel(@NonNull Application application) {
        super(application);
        repository = new PaymentReqCodeRepository(application);
        paymentReqCodeLiveData = repository.getPaymentRequestCodes();
    }

    public LiveData<List<PaymentRequestCodeModel>> getPaymentReqCodeLiveData() {
        return paymentReqCodeLiveData;
    }

    public void deleteSingle(PaymentRequestCodeModel model) {
        // Only the code is passed to the repository, not the whole model.
        repository.deleteSingle(model.getPayment_request_code());
    }
}
