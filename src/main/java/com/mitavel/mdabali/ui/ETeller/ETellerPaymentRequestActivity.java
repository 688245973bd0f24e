package com.mitavel.mdabali.ui.ETeller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * E-teller payment request screen opened from the e-teller chooser. Like the e-teller scanner, it
 * leads to the request history and to the saved payment request codes.
 */
public class ETellerPaymentRequestActivity extends BaseActivity {
    PaymentCodeBottomSheet paymentCodeBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_payment_request);
        LinearLayout backBtn = findViewById(R.id.e_teller_payment_request_back_btn);
        Button viewHistoryBtn = findViewById(R.id.view_history_btn);
        Button paymentCodesBtn = findViewById(R.id.payment_codes_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        viewHistoryBtn.setOnClickListener(v -> startActivity(new Intent(this, ETellerPaymentRequestHistoryActivity.class)));
        paymentCodesBtn.setOnClickListener(v -> {
            paymentCodeBottomSheet = new PaymentCodeBottomSheet();
            paymentCodeBottomSheet.show(getSupportFragmentManager(), paymentCodeBottomSheet.getTag());
        });
    }
}
