/*
 * Wraps the DAO of the shared database. The two list getters return LiveData straight from the
 * DAO. Every insert and delete is queued and returns before it runs, and the queued writes run in
 * the order the executor takes them.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Access to the saved payment request and e-teller codes of PaymentReqCodeDatabase; writes run on the
 * database's write executor, off the main thread.
 */
public class PaymentReqCodeRepository {
    private PaymentReqCodeDao paymentReqCodeDao;

    public PaymentReqCodeRepository(Application application) {
        paymentReqCodeDao = PaymentReqCodeDatabase.getDatabase(application).paymentReqCodeDao();
    }

    public LiveData<List<PaymentRequestCodeModel>> getPaymentRequestCodes() {
        return paymentReqCodeDao.getPaymentRequestCodes();
    }

    public LiveData<List<ETellerCodeModel>> getETellerCodes() {
        return paymentReqCodeDao.getETellerCodes();
    }

    /**
     * Returns at once. The row appears in the LiveData lists only after the queued write runs and
     * the table change is noticed.
     */
    public void insert(PaymentRequestCodeModel paymentRequestCode) {
        PaymentReqCodeDatabase.databaseWriteExecutor.execute(() -> paymentReqCodeDao.insert(paymentRequestCode));
    }

    public void insertETellerCode(ETellerCodeModel eTellerCode) {
        PaymentReqCodeDatabase.databaseWriteExecutor.execute(() -> paymentReqCodeDao.insertETellerCode(eTellerCode));
    }

    public void deleteSingle(String code) {
        PaymentReqCodeDatabase.databaseWriteExecutor.execute(() -> paymentReqCodeDao.deleteSingle(code));
    }

    public void deleteSingleETellerCode(String code) {
        PaymentReqCodeDatabase.databaseWriteExecutor.execute(() -> paymentReqCodeDao.deleteSingleETellerCode(code));
    }
}
