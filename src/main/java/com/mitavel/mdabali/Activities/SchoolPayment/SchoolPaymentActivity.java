package com.mitavel.mdabali.Activities.SchoolPayment;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * School fee payment screen opened from the dashboard.
 */
public class SchoolPaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_payment);
        LinearLayout backBtn = findViewById(R.id.school_payment_back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
    }
}
