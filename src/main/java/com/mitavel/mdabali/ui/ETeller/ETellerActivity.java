package com.mitavel.mdabali.ui.ETeller;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * E-teller screen of the branch whose QR was scanned; it gets the QR's branch details as JSON in
 * the extra "teller_qr_data" and shows the branch.
 */
public class ETellerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller);
        LinearLayout backBtn = findViewById(R.id.e_teller_back_btn);
        TextView branchName = findViewById(R.id.e_teller_branch_name);
        TextView branchAddress = findViewById(R.id.e_teller_branch_address);
        backBtn.setOnClickListener(v -> onBackPressed());

        ETellerQrModel eTellerQrModel = new Gson().fromJson(getIntent().getStringExtra("teller_qr_data"), ETellerQrModel.class);
        branchName.setText(eTellerQrModel.getBranch_name());
        branchAddress.setText(eTellerQrModel.getBranch_address());
    }
}
