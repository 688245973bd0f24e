/*
 * Shows a screen offering two QR history views: one card opens QRHistoryActivity, the other opens
 * FonePayQrHistoryActivity, and both the on-screen back control and system back go to
 * ScanQrActivity and close this screen.
 */
package com.mitavel.mdabali.FonepayQR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.Activities.ScanQrActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

public class ChooseQRTypeActivity extends BaseActivity {

    @BindView(R.id.infopay_qr_cv)
    MaterialCardView mInfoPayCv;
    @BindView(R.id.fonepay_qr_cv)
    MaterialCardView mFonePayCv;
    @BindView(R.id.choose_qr_type_back_btn)
    LinearLayout mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_q_r_type);
        // Must follow setContentView, because the bound fields are looked up in that layout and
        // the listeners below need them non-null.
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back control through the same navigation as system back.
                onBackPressed();
            }
        });
        mInfoPayCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseQRTypeActivity.this, QRHistoryActivity.class));
            }
        });
        mFonePayCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseQRTypeActivity.this, FonePayQrHistoryActivity.class));
            }
        });
    }

    /**
     * Does not call super, so system back starts ScanQrActivity and then finishes this activity,
     * removing it from the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ChooseQRTypeActivity.this, ScanQrActivity.class));
        finish();
    }
}
