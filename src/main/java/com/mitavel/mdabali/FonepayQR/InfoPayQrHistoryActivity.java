package com.mitavel.mdabali.FonepayQR;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * InfoPay QR history, opened from ChooseQRTypeActivity. It lists nothing yet and shows the empty
 * message; back returns to the chooser.
 */
public class InfoPayQrHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_pay_qr_history);
        findViewById(R.id.info_pay_qr_history_back_btn).setOnClickListener(view -> onBackPressed());
    }
}
