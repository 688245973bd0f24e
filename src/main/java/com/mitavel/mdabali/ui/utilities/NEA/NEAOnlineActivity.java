package com.mitavel.mdabali.ui.utilities.NEA;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction.NEAOfflineTransactionModel;
import com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction.NeaBottomSheetDialogFragment;

/**
 * NEA customer form: counter, SC number and consumer id. A counter chosen from the counter list,
 * or a customer loaded from the saved entries sheet, fills the form.
 */
public class NEAOnlineActivity extends BaseActivity {

    EditText mCounterEdt, mScNoEdt, mConsumerIdEdt;
    NeaBottomSheetDialogFragment neaBottomSheetDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nea_online);
        LinearLayout backBtn = findViewById(R.id.nea_online_back_btn);
        mCounterEdt = findViewById(R.id.nea_online_counter_edt);
        mScNoEdt = findViewById(R.id.nea_online_sc_no_edt);
        mConsumerIdEdt = findViewById(R.id.nea_online_consumer_id_edt);
        Button savedBtn = findViewById(R.id.nea_online_saved_btn);

        backBtn.setOnClickListener(v -> onBackPressed());
        savedBtn.setOnClickListener(v -> {
            neaBottomSheetDialogFragment = new NeaBottomSheetDialogFragment();
            neaBottomSheetDialogFragment.show(getSupportFragmentManager(), neaBottomSheetDialogFragment.getTag());
        });
    }

    public void setSelectedText(OnlineCounterList.counterlist counter) {
        mCounterEdt.setText(counter.getName());
    }

    public void loadTransactionHistoryData(NEAOfflineTransactionModel item) {
        mCounterEdt.setText(item.getCounter());
        mScNoEdt.setText(item.getSc_no());
        mConsumerIdEdt.setText(item.getConsumer_id());
        neaBottomSheetDialogFragment.dismiss();
    }
}
