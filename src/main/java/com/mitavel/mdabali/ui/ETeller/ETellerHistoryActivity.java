package com.mitavel.mdabali.ui.ETeller;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * E-teller history screen opened from the e-teller scanner.
 */
public class ETellerHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_history);
        LinearLayout backBtn = findViewById(R.id.e_teller_history_back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
    }
}
