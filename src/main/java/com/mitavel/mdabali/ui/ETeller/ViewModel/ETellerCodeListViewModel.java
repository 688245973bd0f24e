/*
 * Same shape as the payment code view model, but for e-teller codes. The repository and its
 * LiveData are made once in the constructor and survive configuration changes. deleteSingle
 * removes a code by its value, after which the observed list changes.
 */
package com.mitavel.mdabali.ui.ETeller.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentReqCodeRepository;

import java.util.List;

/**
 * Holds the saved e-teller codes for the code sheet; the list is live and follows the table.
 */
public class ETellerCodeListViewModel extends AndroidViewModel {
    private PaymentReqCodeRepository repository;
    private LiveData<List<ETellerCodeModel>> eTellerCodeLiveData;

    public ETellerCodeListViewModel(@NonNull Application application) {
        super(application);
        repository = new PaymentReqCodeRepository(application);
        eTellerCodeLiveData = repository.getETellerCodes();
    }

    public LiveData<List<ETellerCodeModel>> getETellerCodeLiveData() {
        return eTellerCodeLiveData;
    }

    public void deleteSingle(ETellerCodeModel model) {
        // Passes only the e_teller_code value to the repository.
        repository.deleteSingleETellerCode(model.getE_teller_code());
    }
}
