package com.mitavel.mdabali.ui.utilities.khanepani;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction.KhanepaniBottomSheetDialogFragment;
import com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction.KhanepaniOfflineTransactionModel;

/**
 * Khanepani customer form: counter and customer code. A customer loaded from the saved entries
 * sheet fills the form.
 */
public class KhanepaniActivity extends BaseActivity {

    EditText mCounterEdt, mCustomerCodeEdt;
    KhanepaniBottomSheetDialogFragment khanepaniBottomSheetDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khanepani);
        LinearLayout backBtn = findViewById(R.id.khanepani_back_btn);
        mCounterEdt = findViewById(R.id.khanepani_counter_edt);
        mCustomerCodeEdt = findViewById(R.id.khanepani_customer_code_edt);
        Button savedBtn = findViewById(R.id.khanepani_saved_btn);

        backBtn.setOnClickListener(v -> onBackPressed());
        savedBtn.setOnClickListener(v -> {
            khanepaniBottomSheetDialogFragment = new KhanepaniBottomSheetDialogFragment();
            khanepaniBottomSheetDialogFragment.show(getSupportFragmentManager(), khanepaniBottomSheetDialogFragment.getTag());
        });
    }

    public void loadTransactionHistoryData(KhanepaniOfflineTransactionModel model) {
        mCounterEdt.setText(model.getCounter());
        mCustomerCodeEdt.setText(model.getCustomer_code());
        khanepaniBottomSheetDialogFragment.dismiss();
    }
}
